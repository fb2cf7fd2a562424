/*
 * Answers whether the app holds both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE: every
 * public method ends in isGranted, so they differ only in where the Context comes from.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.belvitix.tsc.tools.AppContextHolder;

/** Whether the app may read and write external storage (one check under the names callers use). */
public class PermissionUtils {

    public static boolean isGranted(Context context) {
        // A null context gives false, and && stops at the first denied permission, so WRITE is
        // checked only once READ is granted.
        return context != null
                && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean check(AppContextHolder holder) {
        // Uses the static AppContextHolder.context, so the answer is false while that field is
        // null.
        return isGranted(AppContextHolder.context);
    }

    public static boolean checkPermission(Context context) {
        return isGranted(context);
    }

    public static boolean hasPermission(Context context) {
        return isGranted(context);
    }
}
