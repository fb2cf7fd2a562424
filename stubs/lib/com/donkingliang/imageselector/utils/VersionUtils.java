// Stand-in for ImageSelector's version utils (com.donkingliang.imageselector; no registry serves it).
package com.donkingliang.imageselector.utils;

import android.os.Build;

public class VersionUtils {
    /** Android 10 (Q) or later, where shared images are read through content uris. */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
