/*
 * Shows a non-cancelable delete confirmation with an optional title and an optional consequence
 * message, four fifths of the screen wide. Blank strings keep the layout's texts. The window is
 * resized only after the dialog is shown and its content view is set. Confirm dismisses and then
 * calls the listener; cancel only dismisses.
 */
package com.belvitix.tsc.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.tsc.R;

public class DeleteItemDialog {

    //获取屏幕的宽度
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //屏幕宽度
        return dm.widthPixels;
    }

    //判断字符串是否是null或者空字符串.或者全是空格
    public static boolean isBlank(String str) {
        // Null, empty and all-space strings all count as blank.
        if (str == null || str.trim().length() == 0) {
            return true;
        }
        return false;
    }

    public interface OnDeleteConfirmListener {
        public void onConfirm();
    }

    public static void showDeleteDialog(Activity activity, String mTitle, String mText,OnDeleteConfirmListener listener) {
        View view = View.inflate(activity, R.layout.dialog_delete_rvitem, null);
        TextView title_tv = (TextView) view.findViewById(R.id.title);
        TextView text_tv = (TextView) view.findViewById(R.id.consequenceTip);
        TextView confirm_tv = (TextView) view.findViewById(R.id.confirm);
        TextView cancel_tv = (TextView) view.findViewById(R.id.cancel);
        if (!isBlank(mTitle)){
            title_tv.setText(mTitle);
        }
        if (!isBlank(mText)){
            text_tv.setText(mText);
        }
        AlertDialog mAlertDialog = new AlertDialog.Builder(activity).create();
        // Back presses and outside taps are ignored, so the user must pick cancel or confirm.
        mAlertDialog.setCancelable(false);
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mAlertDialog.show();
        // Must follow show(), because AlertDialog sets its own content on first show and would
        // overwrite this view.
        mAlertDialog.setContentView(view);
        WindowManager.LayoutParams params = mAlertDialog.getWindow().getAttributes();
        // Integer math: 720 / 10 * 8 = 576 px; 725 px also yields 576.
        params.width = getScreenWidth(activity) / 10 * 8;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Applied through setLayout after show(), so the new width takes effect on the visible
        // window.
        mAlertDialog.getWindow().setLayout(params.width, params.height);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                // Runs after dismiss; a null listener would throw when confirm is tapped.
                listener.onConfirm();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }

}
