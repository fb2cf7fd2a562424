/*
 * Dialog that displays an update link as text, with a confirm view that dismisses and then calls
 * the listener, and a close view that only dismisses.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;

public class UpdateDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String label;

    public interface UpdateActionListener {
        void onUpdateClick();
    }

    public UpdateDialog(Context context, String updateURL, UpdateActionListener listener) {

        this.context = context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        this.dialog = DialogHelper.create(context, R.style.CommonDialogTheme, dialogView,false);

        // 确定更新
        dialogView.findViewById(R.id.viewStick).setOnClickListener(v -> {
            // The dialog is dismissed before the callback; the listener receives no arguments, so
            // the URL is only displayed here.
            getDialog(this).dismiss();
            listener.onUpdateClick();
        });

        // 关闭
        dialogView.findViewById(R.id.viewClose).setOnClickListener(v -> getDialog(this).dismiss());


        TextView viewLink = dialogView.findViewById(R.id.viewLink);
        // A null URL shows as empty text.
        viewLink.setText(updateURL);
    }

    public static AlertDialog getDialog(UpdateDialog updateDialog) {
        return updateDialog.dialog;
    }
}
