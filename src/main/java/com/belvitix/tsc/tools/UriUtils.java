/*
 * Offers four method names for one conversion. Each passes the context and Uri straight to
 * UriTofilePath.getPathFromUri and returns its result unchanged, so all four behave the same way.
 */
package com.belvitix.tsc.tools;

import android.content.Context;
import android.net.Uri;

import com.brameza.core.tools.UriTofilePath;

/** Uri to file path, see {@link UriTofilePath}; the names the share dialogs use. */
public class UriUtils {
    public static String getPath(Context context, Uri uri) {
        return UriTofilePath.getPathFromUri(context, uri);
    }

    public static String getFilePath(Context context, Uri uri) {
        return UriTofilePath.getPathFromUri(context, uri);
    }

    public static String toFilePath(Context context, Uri uri) {
        return UriTofilePath.getPathFromUri(context, uri);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return UriTofilePath.getPathFromUri(context, uri);
    }
}
