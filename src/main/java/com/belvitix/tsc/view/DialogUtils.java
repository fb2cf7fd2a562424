/*
 * Provides static helpers for a reboot confirmation built on the platform android.app.AlertDialog
 * rather than the AppCompat one. showRebootDialog inflates the layout and replaces the message
 * only when info is not blank. It shows a dialog that cannot be cancelled and sizes it to eight
 * tenths of the screen width. Confirm closes the dialog and then calls back; cancel only closes
 * it.
 */
package com.belvitix.tsc.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.tsc.R;

/**
 * 对话框工具类
 */
public class DialogUtils {

    public interface RebootConfirmCallback {
        void onConfirm();
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Null, empty and whitespace-only strings all count as blank, because "  " trims to length 0.
     */
    public static boolean isBlank(String str) {
        return (str == null) || (str.trim().length() == 0);
    }

    public static void showRebootDialog(Activity activity, String info, RebootConfirmCallback callback) {
        View view = View.inflate(activity, R.layout.dialog_reboot_app, null);
        TextView text = (TextView) view.findViewById(R.id.text);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        if (!isBlank(info)) {
            text.setText(info);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // With cancelling turned off, back or an outside tap cannot close it, so only the two
        // buttons end it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        // The content view and layout are set after show(). Before that, the AlertDialog installs
        // its own layout on first show, which would replace a view set earlier.
        dialog.setContentView(view);
        // Division happens first. A width of 1080 gives 1080/10*8 = 864, and 1085 also gives 108*8
        // = 864, dropping the remainder.
        dialog.getWindow().setLayout(getScreenWidth(activity) / 10 * 8, LinearLayout.LayoutParams.WRAP_CONTENT);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onConfirm, so it is already gone when the
                // callback runs.
                dialog.dismiss();
                callback.onConfirm();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
