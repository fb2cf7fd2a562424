/*
 * runCommandRx starts a thread named "ffmpeg" that calls RxFFmpegInvoke.runCommand with a
 * listener. Each listener callback is re-posted to a main-looper Handler, so callers can update
 * the UI directly, and callbacks arrive in the order they were posted.
 */
package com.brameza.core.tools;

import android.os.Handler;
import android.os.Looper;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * Runs one FFmpeg command through RxFFmpeg off the main thread and reports finish, progress (0..100),
 * error and cancel back on the main thread. RxFFmpegInvoke.getInstance().exit() cancels the run.
 */
public class FFmpegRunner {

    public interface FFmpegCallback {
        void onFinish();

        void onProgress2(int progress);

        void onError(String message);

        void onCancel();
    }

    public static void runCommandRx(String[] command, FFmpegCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // A null command reports an error, still on the main thread, without starting a thread; an
        // empty array is passed on as is.
        if (command == null) {
            main.post(() -> callback.onError("empty command"));
            return;
        }
        new Thread(() -> RxFFmpegInvoke.getInstance().runCommand(command, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                main.post(callback::onFinish);
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // progressTime is dropped; only the percentage reaches onProgress2.
                main.post(() -> callback.onProgress2(progress));
            }

            @Override
            public void onCancel() {
                main.post(callback::onCancel);
            }

            @Override
            public void onError(String message) {
                main.post(() -> callback.onError(message));
            }
        }), "ffmpeg").start();
    }
}
