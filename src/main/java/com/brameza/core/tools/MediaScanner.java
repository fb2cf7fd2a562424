package com.brameza.core.tools;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Asks the media scanner to index one saved file, so it shows up in the gallery; the callback
 * runs once the scan is done (on the scanner's thread).
 */
public class MediaScanner {

    public interface ScanCallback {
        void onScanned();
    }

    public MediaScanner(Context context, String path, ScanCallback callback) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null,
                (scannedPath, uri) -> {
                    if (callback != null) {
                        callback.onScanned();
                    }
                });
    }
}
