// Stand-in for ImageSelector's image list (com.donkingliang.imageselector; no registry serves it): the
// paths of the device's images from MediaStore, newest first, kept from the last read.
package com.donkingliang.imageselector.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageModel {
    private static volatile List<String> cached;

    /** The list from the last read, or null when none was made yet. */
    public static List<String> cachedImages() {
        return cached;
    }

    /** Reads the list (blocking: call it off the main thread). */
    public static List<String> loadImages(Context context) {
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    paths.add(cursor.getString(0));
                }
            }
        } catch (RuntimeException e) {
            // no storage permission or no MediaStore: no images to offer
        }
        cached = Collections.unmodifiableList(paths);
        return cached;
    }
}
