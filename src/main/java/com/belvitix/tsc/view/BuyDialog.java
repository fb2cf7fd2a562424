/*
 * Shows a purchase prompt from the dialog_buy layout with the CommonDialogTheme style. It passes
 * false as DialogHelper.create's last argument, where the bottom sheets pass true. Both the wait
 * and close controls only dismiss the dialog. No callback exists, so the caller cannot tell which
 * control closed it.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;

public class BuyDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String defaultText;

    public BuyDialog(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_buy, null, false);
        dialog = DialogHelper.create(context, R.style.CommonDialogTheme, rootView, false);
        //等待
        rootView.findViewById(R.id.viewWait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(BuyDialog.this).dismiss();
            }
        });
        //关闭
        rootView.findViewById(R.id.viewClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(BuyDialog.this).dismiss();
            }
        });
    }

    /**
     * This is the only way to reach the wrapped dialog from outside, for example to show it.
     */
    public static AlertDialog getDialog(BuyDialog dialog) {
        return dialog.dialog;
    }

}
