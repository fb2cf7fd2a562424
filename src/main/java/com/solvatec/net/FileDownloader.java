/*
 * Downloads a URL to a file in a given directory through one shared OkHttp client held by a lazily
 * created singleton. download returns at once, and OkHttp runs the callback on its own worker
 * thread. The callback writes the body in 2 KB chunks, reports a percentage after each chunk, and
 * then calls either onComplete or onError. Every listener method is therefore called on that
 * worker thread, not on the thread that called download.
 */
package com.solvatec.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    /**
     * One client serves every download, so all requests share its connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static FileDownloader instance;
    private FileDownloader() {}
    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    // 定义回调接口
    public interface DownloadListener {
        /**
         * Called once per chunk read, so the same percent can repeat many times in a row.
         */
        void onProgress(int percent);
        void onComplete(File file);
        void onError(String message);
    }

    // 下载方法（保存到指定目录下的指定文件）
    public void download(String url, String directory, String fileName, DownloadListener listener) {
        // Builds a plain GET. A malformed URL makes Request.Builder.url throw on the calling
        // thread before anything is enqueued.
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call,IOException e) {
                // Called when no usable response arrives, such as on a connection failure or a
                // cancelled call; the message can be null.
                listener.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call,Response response) throws IOException{
                byte[] buffer = new byte[2048];
                int len;
                long total = 0;
                InputStream is = null;
                FileOutputStream fos = null;
                // The directory is created before the status is checked, so even a failed request
                // leaves it on disk; the result of mkdirs is ignored.
                File savePath = new File(directory);
                if (!savePath.exists()) savePath.mkdirs();
                File saveFile = new File(savePath, fileName);
                try {
                    // A non-2xx reply closes the response and reports a message such as "HTTP 404"
                    // without creating the file.
                    if (!response.isSuccessful()) {
                        response.close();
                        listener.onError("HTTP " + response.code());
                        return;
                    }
                    is = response.body().byteStream();
                    // Is -1 when the server sends no length, and the percent computed below is
                    // then negative.
                    long fileSize = response.body().contentLength();
                    fos = new FileOutputStream(saveFile);
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        total += len;
                        // Floating-point math avoids integer truncation: 2048 of 4096 bytes gives
                        // 0.5 * 100 = 50.
                        int progress = (int) (total * 1.0f / fileSize * 100);
                        listener.onProgress(progress);
                    }
                    fos.flush();
                    // Runs before the finally block, so the output stream is still open when the
                    // listener receives the file.
                    listener.onComplete(saveFile);

                } catch (Exception e){
                    listener.onError(e.getMessage());

                } finally {
                    // Closes each stream on its own and ignores errors from closing, so one failed
                    // close does not skip the other.
                    try { if (is != null) is.close(); } catch (IOException e) {}
                    try { if (fos != null) fos.close(); } catch (IOException e) {}
                }
            }
        });
    }

}
