package com.belvitix.tsc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.brameza.core.tools.FFmpegRunner;
import com.brameza.core.tools.FfmpegCommands;
import com.sun.net.httpserver.HttpServer;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The stand-ins that do real work for a job: image download (job 13) and ffmpeg runs (jobs 30-32). */
@RunWith(RobolectricTestRunner.class)
public class LibraryStandInsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void downloadWritesTheFileOrReportsTheError() throws Exception {
        byte[] image = new byte[100_000];
        Arrays.fill(image, (byte) 7);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.jpg", exchange -> {
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        server.createContext("/missing.jpg", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            File dir = new File(tmp.getRoot(), "downloads");
            AtomicReference<String> result = new AtomicReference<>();
            long[] progress = {0, 0};
            DownloadListener listener = new DownloadListener() {
                @Override
                public void onDownloadComplete() {
                    assertTrue(Looper.myLooper() == Looper.getMainLooper());
                    result.set("complete");
                }

                @Override
                public void onError(ANError error) {
                    result.set("error " + error.getMessage());
                }
            };

            AndroidNetworking.download(base + "/img.jpg", dir.getPath() + "/", "0a.jpg")
                    .setPriority(Priority.HIGH).build()
                    .setDownloadProgressListener((bytes, total) -> {
                        progress[0] = bytes;
                        progress[1] = total;
                    })
                    .startDownload(listener);
            waitOnMainLooper(() -> result.get() != null);
            assertEquals("complete", result.get());
            assertArrayEquals(image, Files.readAllBytes(new File(dir, "0a.jpg").toPath()));
            assertEquals(image.length, progress[0]);
            assertEquals(image.length, progress[1]);

            result.set(null);
            AndroidNetworking.download(base + "/missing.jpg", dir.getPath(), "1a.jpg").build().startDownload(listener);
            waitOnMainLooper(() -> result.get() != null);
            assertTrue(result.get(), result.get().startsWith("error HTTP 404"));
            assertFalse(new File(dir, "1a.jpg").exists());
        } finally {
            server.stop(0);
        }
    }

    /** Records what FFmpegRunner reports. */
    private static class Outcome implements FFmpegRunner.FFmpegCallback {
        volatile String end;
        volatile int lastProgress = -1;

        @Override
        public void onFinish() {
            end = "finish";
        }

        @Override
        public void onProgress2(int progress) {
            lastProgress = progress;
        }

        @Override
        public void onError(String message) {
            end = "error " + message;
        }

        @Override
        public void onCancel() {
            end = "cancel";
        }
    }

    @Test
    public void ffmpegRunsFinishFailOrCancel() throws Exception {
        // a one-second clip made with the stand-in's command list
        File clip = new File(tmp.getRoot(), "clip.mp4");
        String[] make = new RxFFmpegCommandList().append("-f").append("lavfi")
                .append("-i").append("testsrc=size=32x32:rate=10:duration=1").append(clip.getPath()).build();
        assertEquals("ffmpeg", make[0]);
        Outcome made = new Outcome();
        FFmpegRunner.runCommandRx(make, made);
        waitOnMainLooper(() -> made.end != null);
        assertEquals("finish", made.end);
        assertTrue(clip.length() > 0);

        // the MD5 job's command: same streams, different bytes
        File changed = new File(tmp.getRoot(), "changed.mp4");
        Outcome md5 = new Outcome();
        FFmpegRunner.runCommandRx(FfmpegCommands.buildMetadataCommand(clip.getPath(), changed.getPath()), md5);
        waitOnMainLooper(() -> md5.end != null);
        assertEquals("finish", md5.end);
        assertTrue(md5.lastProgress >= 0);
        assertFalse(Arrays.equals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(changed.toPath())));

        Outcome missing = new Outcome();
        FFmpegRunner.runCommandRx(FfmpegCommands.buildMetadataCommand(tmp.getRoot() + "/none.mp4",
                tmp.getRoot() + "/out.mp4"), missing);
        waitOnMainLooper(() -> missing.end != null);
        assertTrue(missing.end, missing.end.startsWith("error"));

        // a real-time run of the clip looped for 30 s, stopped by exit() once it reports progress
        Outcome stopped = new Outcome();
        FFmpegRunner.runCommandRx(new RxFFmpegCommandList().append("-re").append("-stream_loop").append("-1")
                .append("-i").append(clip.getPath()).append("-t").append("30").append("-f").append("null")
                .append("-").build(), stopped);
        waitOnMainLooper(() -> stopped.lastProgress >= 0);
        RxFFmpegInvoke.getInstance().exit();
        waitOnMainLooper(() -> stopped.end != null);
        assertEquals("cancel", stopped.end);
    }
}
