/*
 * Resolves a Uri to a file path by scheme and provider. File Uris give their own path, document
 * Uris are decoded per provider, and other content Uris are queried for the data column. Any
 * result that is null or names no existing file falls back to copying the content into the cache
 * dir.
 */
package com.brameza.core.tools;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked or saved Uri (file://, content:// of the media store, a document Uri) into an
 * absolute file path. A content Uri without a readable file path is copied into the cache dir and
 * that copy's path is returned. Gives "" when nothing can be had.
 */
public class UriTofilePath {

    public static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return "";
        }
        String path = null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else if (DocumentsContract.isDocumentUri(context, uri)) {
            path = documentPath(context, uri);
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = dataColumn(context, uri, null, null);
        }
        // Example: a media row whose data column points to a removed file gives a path that fails
        // exists(), so the content is copied. If the copy also fails, that non-existent path is
        // still what gets returned.
        if (path == null || !new File(path).exists()) {
            String copy = copyToCache(context, uri);
            if (copy != null) {
                path = copy;
            }
        }
        return path == null ? "" : path;
    }

    private static String documentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        // Example: docId "primary:DCIM/a.jpg" becomes the external storage dir plus "/DCIM/a.jpg";
        // any other volume id falls through to null and so to the copy.
        if ("com.android.externalstorage.documents".equals(authority)) {
            String[] split = docId.split(":");
            if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            // A docId like "raw:/storage/emulated/0/Download/a.pdf" already holds the path;
            // substring(4) drops the four-character prefix.
            if (docId.startsWith("raw:")) {
                return docId.substring(4);
            }
            // Otherwise the docId has to be a numeric download id; anything else makes parseLong
            // throw, and the null returned here leaves the copy fallback.
            try {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return dataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority)) {
            // Example: "image:42" queries the images table for _id 42. A docId without a colon
            // leaves split with one element, so the id argument is then empty.
            String[] split = docId.split(":");
            Uri contentUri;
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            return dataColumn(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
        }
        return null;
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        // Reads only the DATA column of the first row. A null cursor, no row, no such column or
        // any exception all give null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Names the copy from the display name, else the Uri's last path segment, else "picked".
     * File.getName keeps only the last segment, so a name holding slashes still lands directly in
     * the cache dir.
     */
    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // A null display name makes new File throw NullPointerException, which the empty
                // catch absorbs, so name stays null for the fallback.
                name = new File(cursor.getString(0)).getName();
            }
        } catch (Exception ignored) {
        }
        if (name == null) {
            name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
        }
        // Two Uris with the same name share one cache file, and the later copy overwrites the
        // earlier one.
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
