/*
 * Builds a full-width bottom sheet with two share targets. Each target reports 0 or 1 to
 * ShareCallback.onPlatformSelected and then dismisses the sheet. The cancel-share row only
 * dismisses, so the callback hears nothing. The window is then animated, widened to the display's
 * pixel width and anchored to the bottom edge with no offset.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;

public class WechatShareDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String defaultText = "";

    public WechatShareDialog(Context context, ShareCallback callback) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wechat, null, false);
        dialog = DialogHelper.create(context, R.style.dialog_bottom_full, view, true);
        //微信好友
        View viewPy = view.findViewById(R.id.viewPy);
        viewPy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The friend row sends 0 and the moments row below sends 1. The callback runs
                // before dismiss, so if it throws, the sheet stays open.
                callback.onPlatformSelected(0);
                getDialog(WechatShareDialog.this).dismiss();
            }
        });
        //微信朋友圈
        View viewPyQ = view.findViewById(R.id.viewPyQ);
        viewPyQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onPlatformSelected(1);
                getDialog(WechatShareDialog.this).dismiss();
            }
        });
        //取消分享
        View viewCancelShare = view.findViewById(R.id.cancelShare);
        // Cancelling sends no platform value, so a receiver cannot tell a cancel from the sheet
        // simply not being used.
        viewCancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(WechatShareDialog.this).dismiss();
            }
        });

        //设置基本属性
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        window.setWindowAnimations(R.style.BottomDialog_Animation);    //添加动画效果
        // The display width with gravity BOTTOM and y 0 makes the sheet span the screen and rest
        // on its bottom edge.
        attrs.width = window.getWindowManager().getDefaultDisplay().getWidth();
        attrs.gravity = Gravity.BOTTOM;
        attrs.y = 0;
        window.setAttributes(attrs);
    }

    /**
     * The handlers above use this static accessor to close the sheet, and callers use it to show
     * it.
     */
    public static AlertDialog getDialog(WechatShareDialog dialog) {
        return dialog.dialog;
    }

    /**
     * platform is only ever 0 or 1 from this class.
     */
    public interface ShareCallback {
        void onPlatformSelected(int platform);
    }

}
