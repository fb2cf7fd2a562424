/*
 * Sends an image or file to a sharing app by explicit package. The QQ route first saves the bitmap
 * and targets a fixed QQ activity. The Weibo route looks up which Weibo activity accepts the MIME
 * type and shares a FileProvider URI. Each route ends either by starting an activity and
 * returning, or by falling through to one message for the user.
 */
package com.belvitix.tsc.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/** Hands a poster image to the QQ or Weibo app; tells the user (snackbar) when the app is missing. */
public class ShareUtil {

    /**
     * This must equal the authority of a FileProvider declared for the app, or getUriForFile
     * throws IllegalArgumentException.
     */
    private static final String FILE_PROVIDER = "com.gudd.demo.fileprovider";

    /** Saves the image to the gallery and sends it to QQ's share screen. */
    public static void shareImageToQq(Context context, Bitmap image, View anchor) {
        String msg;
        if (InstalledAppChecker.isPackageInstalled(context, InstalledAppChecker.QQ_PACKAGE)) {
            // The message is preset to the failure text; only a successful start returns before it
            // is shown.
            msg = "分享图片到QQ失败";
            // A null bitmap or a failed save leaves uri null and goes straight to the failure
            // message.
            Uri uri = image == null ? null : BitmapUtils.saveToMediaStore(context, image);
            if (uri != null) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/*");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setComponent(new ComponentName(InstalledAppChecker.QQ_PACKAGE,
                            "com.tencent.mobileqq.activity.JumpActivity"));
                    // Any exception while starting, such as the fixed QQ activity being absent, is
                    // swallowed and reported by the failure snackbar instead.
                    context.startActivity(Intent.createChooser(intent, "Share"));
                    return;
                } catch (Exception ignored) {
                    // told below
                }
            }
        } else {
            msg = "请安装QQ客户端";
        }
        SnackbarUtils.showSnackbar(anchor, msg, 0, "Action", null);
    }

    /** Sends the file at path (an image, or text when isTxt) to Weibo's share screen. */
    public static void shareImageToWeibo(Context context, View anchor, boolean isTxt, String path) {
        if (!InstalledAppChecker.isPackageInstalled(context, InstalledAppChecker.WEIBO_PACKAGE)) {
            SnackbarUtils.showSnackbar(anchor, "请安装sina客户端", 0, "Action", null);
            return;
        }
        File file = path == null ? null : new File(path);
        // isFile is false for a directory as well as for a missing path.
        if (file == null || !file.isFile()) {
            Toast.makeText(context, "文件不存在 path = " + path, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isTxt ? "text/plain" : "image/*");
        // Lists every activity that accepts a send of this MIME type, then takes the first one
        // from Weibo's package.
        List<ResolveInfo> targets = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : targets) {
            if (InstalledAppChecker.WEIBO_PACKAGE.equals(info.activityInfo.packageName)) {
                intent.setClassName(InstalledAppChecker.WEIBO_PACKAGE, info.activityInfo.name);
                intent.putExtra(Intent.EXTRA_TEXT, "");
                // Even for text, the file goes as a stream URI; the read grant flag lets Weibo
                // open it.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, FILE_PROVIDER, file));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
                return;
            }
        }
        // Reached when Weibo is installed but none of its activities takes this type.
        SnackbarUtils.showSnackbar(anchor, "分享图片到微博失败", 0, "Action", null);
    }

    public static void shareImage(Context context, View anchor, boolean isTxt, String path) {
        shareImageToWeibo(context, anchor, isTxt, path);
    }
}
