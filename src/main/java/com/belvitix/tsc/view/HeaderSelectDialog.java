/*
 * Builds a full-width bottom sheet with three ways to choose a header image. The rows report 1 for
 * a local image, 2 for reusing a header and 3 for an app-provided header to HeaderSelectCallback,
 * and each then dismisses the sheet. The cancel header only dismisses. The window is then
 * animated, widened to the display and anchored to the bottom edge.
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

public class HeaderSelectDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String defaultText = "";

    public HeaderSelectDialog(Context context, HeaderSelectCallback callback) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_header_select_way, null, false);
        dialog = DialogHelper.create(context, R.style.dialog_bottom_full, view, true);
        //本地图片
        View viewSelectImage = view.findViewById(R.id.viewSelectImage);
        viewSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the sheet still open, and if it
                // throws, the sheet stays up.
                callback.onWaySelected(1);
                getDialog(HeaderSelectDialog.this).dismiss();
            }
        });
        //复用头图
        View viewReuseHeader = view.findViewById(R.id.viewReuseHeader);
        viewReuseHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWaySelected(2);
                getDialog(HeaderSelectDialog.this).dismiss();
            }
        });
        //应用头图
        View viewAppHeader = view.findViewById(R.id.viewAppHeader);
        viewAppHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWaySelected(3);
                getDialog(HeaderSelectDialog.this).dismiss();
            }
        });
        //取消
        View tvCancelHeader = view.findViewById(R.id.tv_cancelHeader);
        // Cancel sends no code, so the receiver is not told that the sheet closed this way.
        tvCancelHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(HeaderSelectDialog.this).dismiss();
            }
        });

        //设置基本属性
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The window animation and attributes are set after the listeners, once the dialog exists.
        // Width is the display width in pixels, with gravity BOTTOM and y 0.
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        attrs.width = window.getWindowManager().getDefaultDisplay().getWidth();
        attrs.gravity = Gravity.BOTTOM;
        attrs.y = 0;
        window.setAttributes(attrs);
    }

    public static AlertDialog getDialog(HeaderSelectDialog dialog) {
        return dialog.dialog;
    }

    /**
     * way is 1, 2 or 3 as sent by the three rows above.
     */
    public interface HeaderSelectCallback {
        void onWaySelected(int way);
    }
}
