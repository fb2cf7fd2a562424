/*
 * Shows a membership prompt from the dialog_buy_vip layout with the CommonDialogTheme style and
 * false as DialogHelper.create's last argument. It has three controls: wait, close and
 * go-activate. Each of the three handlers only dismisses the dialog. No callback or result leaves
 * this class, so a caller cannot tell which control was tapped.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;

public class BuyVipDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String defaultText;

    public BuyVipDialog(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_buy_vip, null, false);
        dialog = DialogHelper.create(context, R.style.CommonDialogTheme, rootView, false);
        // 等待
        rootView.findViewById(R.id.viewWait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(BuyVipDialog.this).dismiss();
            }
        });
        // 关闭
        rootView.findViewById(R.id.viewClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(BuyVipDialog.this).dismiss();
            }
        });
        // 去开通
        rootView.findViewById(R.id.viewVip).setOnClickListener(new View.OnClickListener() {
            // The go-activate control does the same as the other two; tapping it starts nothing
            // beyond closing the dialog.
            @Override
            public void onClick(View view) {
                getDialog(BuyVipDialog.this).dismiss();
            }
        });
    }

    /**
     * The handlers above use this static accessor to close the dialog, and callers use it to show
     * it.
     */
    public static AlertDialog getDialog(BuyVipDialog dialog) {
        return dialog.dialog;
    }
}
