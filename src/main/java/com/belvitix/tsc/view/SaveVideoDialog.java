/*
 * Builds and shows a cancelable save dialog that reports a choice through OptionSelectListener: 0
 * for viewVip, 1 for viewGG and 2 for viewFree, each then dismissing the dialog; viewClose
 * dismisses without a callback. The constructor takes showGG before showFree, the reverse of
 * CopyCopywritingDialog, so argument lists are not interchangeable between the two.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;

public class SaveVideoDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String copyText;

    /**
     * showFree: true shows the free-use button (the callers pass true once they know the user's free
     * uses, and handle its option 2). Both are unboxed, so null throws.
     */
    public SaveVideoDialog(Context mContext, Boolean showGG, Boolean showFree, int isVipShareCount, OptionSelectListener optionListener) {
        this.context = mContext;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_savevideo, null);
        // Visible as soon as construction ends, because DialogHelper.create calls show().
        dialog = DialogHelper.create(context, R.style.DefaultDialog, view, true);

        view.findViewById(R.id.viewClose).setOnClickListener((view2) -> {
            dialog.dismiss();
        });

        view.findViewById(R.id.viewVip).setOnClickListener((view2) -> {
            optionListener.onOptionSelected(0);
            dialog.dismiss();

        });
        //隐藏免费按钮
        TextView textView = (TextView) view.findViewById(R.id.viewFree);
        // The free button is made visible explicitly here, and it gets a click handler only in
        // this branch.
        if (showFree) {
            textView.setVisibility(View.VISIBLE);
            // A positive count picks the green label; zero or less picks the gray one.
            if (isVipShareCount > 0) {
                textView.setText("使用微信分享好礼");
                textView.setBackgroundResource(R.drawable.background_green);
            } else {
                textView.setText("微信分享解锁");
                textView.setBackgroundResource(R.drawable.background_gray);
            }
            view.findViewById(R.id.viewFree).setOnClickListener((view2) -> {
                optionListener.onOptionSelected(2);
                dialog.dismiss();

            });
        } else {
            textView.setVisibility(View.GONE);
        }

        //隐藏广告按钮
        if (!showGG) {
            view.findViewById(R.id.viewGG).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.viewGG).setVisibility(View.VISIBLE);

            view.findViewById(R.id.viewGG).setOnClickListener((view2) -> {
                optionListener.onOptionSelected(1);
                dialog.dismiss();

            });
        }
    }

    /**
     * Static accessor that lets callers reach the live dialog, for example to dismiss it later.
     */
    public static AlertDialog getDialog(SaveVideoDialog copyDialog) {
        return copyDialog.dialog;
    }

    public interface OptionSelectListener {

        void onOptionSelected(int index);

    }
}
