/*
 * Gives one short vibration per tap and drops any tap that comes within millis of the last
 * accepted one. The time of that tap sits in one static field shared by every caller. The span is
 * also the vibration length, so a 20 ms call buzzes for 20 ms and ignores further calls for 20 ms.
 */
package com.belvitix.tsc.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Tap feedback for like / save / copy / follow: a short vibration of the given milliseconds, at
 * most one per that span (taps in quick succession give one buzz). Silent without the VIBRATE
 * permission or a vibrator.
 */
public class ActionThrottle {

    private static long lastAt;

    public static void throttle(Context context, long millis) {
        long now = System.currentTimeMillis();
        if (context == null || now - lastAt < millis) {
            return;
        }
        // lastAt is stamped before the permission and vibrator checks, so even a silent tap opens
        // a new quiet span.
        lastAt = now;
        if (context.checkSelfPermission(Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
