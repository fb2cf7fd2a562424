/*
 * Starts one media scan of a single path inside the constructor, so constructing the object is the
 * whole call. The scanner's answer and a main-thread timeout both post the same report runnable.
 */
package com.brameza.core.tools;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Asks the media scanner to index one saved file, so it shows up in the gallery. The callback runs
 * once, on the main thread, when the scan is done; if the scanner has not answered within
 * SCAN_TIMEOUT_MS (the file is already saved either way), it runs then.
 */
public class MediaScanner {

    private static final long SCAN_TIMEOUT_MS = 5000;

    public interface ScanCallback {
        void onScanned();
    }

    public MediaScanner(Context context, String path, ScanCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        AtomicBoolean reported = new AtomicBoolean();
        // compareAndSet lets only the first post through: a scan that answers after 300 ms
        // reports, and the 5000 ms post later finds the flag set and does nothing.
        Runnable report = () -> {
            if (callback != null && reported.compareAndSet(false, true)) {
                callback.onScanned();
            }
        };
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null,
                (scannedPath, uri) -> main.post(report));
        main.postDelayed(report, SCAN_TIMEOUT_MS);
    }
}
