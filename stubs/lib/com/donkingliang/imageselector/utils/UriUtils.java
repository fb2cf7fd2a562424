// Stand-in for ImageSelector's uri utils (com.donkingliang.imageselector; no registry serves it).
package com.donkingliang.imageselector.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriUtils {
    /** The MediaStore content uri of the image file at path, or its file uri when MediaStore does not list it. */
    public static Uri getImageContentUri(Context context, String path) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(images, cursor.getLong(0));
            }
        } catch (RuntimeException e) {
            // no MediaStore to ask: fall back to the file itself
        }
        return Uri.fromFile(new File(path));
    }
}
