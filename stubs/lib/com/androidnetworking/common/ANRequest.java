// Stand-in for Fast Android Networking's request (no registry serves it): a download through OkHttp
// into dirPath/fileName. Progress and the result are delivered on the main thread; a failed download
// leaves no partial file behind.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final File dir;
    private final File file;
    private DownloadProgressListener progressListener;

    ANRequest(DownloadBuilder builder) {
        url = builder.url;
        dir = new File(builder.dirPath);
        file = new File(dir, builder.fileName);
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void startDownload(DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> listener.onError(new ANError(e)));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ANError error = null;
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        error = new ANError("HTTP " + r.code() + " for " + url);
                    } else {
                        save(r);
                    }
                } catch (IOException e) {
                    error = new ANError(e);
                }
                if (error == null) {
                    MAIN.post(listener::onDownloadComplete);
                } else {
                    file.delete();
                    ANError failure = error;
                    MAIN.post(() -> listener.onError(failure));
                }
            }
        });
    }

    private void save(Response response) throws IOException {
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        long total = response.body().contentLength();
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (progressListener != null) {
                    long bytes = done;
                    MAIN.post(() -> progressListener.onProgress(bytes, total));
                }
            }
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        /** Every download here runs at once on OkHttp's own threads, so the priority changes nothing. */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
