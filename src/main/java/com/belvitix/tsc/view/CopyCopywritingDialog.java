/*
 * Builds and immediately shows a cancelable option dialog whose buttons report a choice through
 * OptionSelectListener: 0 for viewVip, 1 for viewGG and 2 for viewFree, each then dismissing the
 * dialog. Flags decide whether the free and ad buttons appear, and which label and background the
 * free button gets. viewClose just dismisses, with no callback.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;

public class CopyCopywritingDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String copyText;

    public CopyCopywritingDialog(Context mContext, Boolean showFree, int isFuncShareVip, Boolean showGG, OptionSelectListener optionListener) {
        this.context = mContext;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_copy_copywriting, null);
        // The dialog is already showing when this returns, since DialogHelper.create calls show().
        dialog = DialogHelper.create(context, R.style.DefaultDialog, view, true);

        view.findViewById(R.id.viewClose).setOnClickListener((view2) -> {
            dialog.dismiss();
        });

        view.findViewById(R.id.viewVip).setOnClickListener((view2) -> {
            optionListener.onOptionSelected(0);
            dialog.dismiss();

        });
        //隐藏免费按钮
        if (!showFree) {
            view.findViewById(R.id.viewFree).setVisibility(View.GONE);
        } else {
            TextView textView = (TextView) view.findViewById(R.id.viewFree);
            // Any positive isFuncShareVip picks the green label; zero or a negative value picks
            // the gray one.
            if (isFuncShareVip > 0) {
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
        }

        //隐藏广告按钮
        if (!showGG) {
            // A hidden ad button gets no click handler, so index 1 cannot be reported.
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
     * Static accessor that lets callers reach the live dialog, for example to dismiss it.
     */
    public static AlertDialog getDialog(CopyCopywritingDialog copyDialog) {
        return copyDialog.dialog;
    }

    public interface OptionSelectListener {

        /**
         * index is 0, 1 or 2, as wired in the constructor.
         */
        void onOptionSelected(int index);

    }
}
