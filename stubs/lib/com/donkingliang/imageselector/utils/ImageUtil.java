// Stand-in for ImageSelector's image utils (com.donkingliang.imageselector; no registry serves it).
package com.donkingliang.imageselector.utils;

import android.content.Context;

import java.io.File;

public class ImageUtil {
    /** The folder where the picker keeps images it made itself (crops); MediaStore does not know them. */
    private static String getImageCacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, "image_select").getAbsolutePath();
    }

    /** True when the image is one the picker made itself, in its cache folder. */
    public static boolean isCutImage(Context context, String path) {
        return path != null && path.startsWith(getImageCacheDir(context) + File.separator);
    }
}
