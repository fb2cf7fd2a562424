/*
 * Builds and shows a non-cancelable upload dialog with optional message text and a circular
 * progress view, then returns it so the caller can dismiss it later. The window is first set to
 * 80% of the screen width. adjustWindow then fixes the height to half the display, anchors the
 * window to the top and moves it 200dp down.
 */
package com.belvitix.tsc.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;
import com.white.progressview.CircleProgressView;

/**
 * 进度条
 */
public class UploadProgressDialog {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0 ? true : false;
    }

    /*
    调整window,高度为屏幕的一半，靠上显示，距离顶端200dp
     */
    private static void adjustWindow(Activity context, AlertDialog alertDialog) {
        //设置高度和位置
        Window window = alertDialog.getWindow();
        // These attributes already hold the 80% width set by setLayout, so only the height,
        // gravity and y change here; a 1920 px display gives a height of 960.
        WindowManager.LayoutParams params = window.getAttributes();
        //获取屏幕的显示
        Display d = window.getWindowManager().getDefaultDisplay();
        //占据一半屏幕的高度
        params.height = (d.getHeight()) / 2;
        params.gravity = Gravity.TOP;
        // With top gravity, y is measured down from the top edge.
        params.y = DensityUtils.dpToPx(context, 200.0F);//距离顶端200dp

        window.setAttributes(params);
    }

    public static AlertDialog createUploadDialog(Activity context, String text, int progress) {
        View view = View.inflate(context, R.layout.dialog_upload,
                null);
        TextView contentView = view.findViewById(R.id.text);
        CircleProgressView circleProgressView = view.findViewById(R.id.pv_circle);

        if (!isBlank(text)) {
            contentView.setText(text);
        }

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.show();
        alertDialog.setContentView(view);
        // This must come before adjustWindow, which keeps this width but replaces the wrap-content
        // height with half the display height.
        alertDialog.getWindow().setLayout(getScreenWidth(context) / 10 * 8, ViewGroup.LayoutParams.WRAP_CONTENT);
        //调整窗口位置
        adjustWindow(context, alertDialog);
        // Progress is set last; the returned dialog is already showing, so callers only need to
        // dismiss it.
        circleProgressView.setProgressInTime(10, 100, progress);
        return alertDialog;
    }
}
