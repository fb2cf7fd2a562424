/*
 * Shows a cancelable confirm dialog with an optional title, optional body text and an image that
 * acts as the cancel control, sized to about nine tenths of the screen width. It follows the same
 * order as the other dialogs: inflate, fill in the non-blank texts, show, install the content
 * view, then size the window. Confirm dismisses and then notifies the listener; the image only
 * dismisses.
 */
package com.belvitix.tsc.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.tsc.R;

public class ConfirmAddImagesDialog {

    //获取屏幕的宽度
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //屏幕宽度
        return dm.widthPixels;
    }

    //判断字符串是否是null或者空字符串.或者全是空格
    public static boolean isBlank(String str) {
        if (str == null || str.trim().length() == 0) {
            return true;
        }
        return false;
    }

    public interface OnImagesConfirmListener {
        public void onConfirm();
    }

    public static void showConfirmImagesDialog(Activity activity, String mTitle, String mText, OnImagesConfirmListener listener) {
        View view = View.inflate(activity, R.layout.dialog_confirm_add_images, null);
        TextView title_tv = (TextView) view.findViewById(R.id.title);
        TextView text_tv = (TextView) view.findViewById(R.id.content);
        TextView confirm_tv = (TextView) view.findViewById(R.id.confirm);
        ImageView cancel_iv = (ImageView) view.findViewById(R.id.cancel);
        // A blank title or text keeps whatever the layout defines.
        if (!isBlank(mTitle)) {
            title_tv.setText(mTitle);
        }
        if (!isBlank(mText)) {
            text_tv.setText(mText);
        }
        AlertDialog mAlertDialog = new AlertDialog.Builder(activity).create();
        // Cancelable, so a back press or outside tap closes the dialog without calling the
        // listener.
        mAlertDialog.setCancelable(true);
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mAlertDialog.show();
        // Installed after show() so that the content AlertDialog sets up when first shown does not
        // replace this view.
        mAlertDialog.setContentView(view);
        WindowManager.LayoutParams params = mAlertDialog.getWindow().getAttributes();
        // The division truncates before the multiply: 1080 / 100 = 10, times 90 gives 900 px; a
        // 999 px screen gives 9 * 90 = 810.
        params.width = getScreenWidth(activity) / 100 * 90;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mAlertDialog.getWindow().setLayout(params.width, params.height);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                // Dismiss runs before the callback, and the listener must be non-null.
                listener.onConfirm();
            }
        });
        cancel_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }

}
