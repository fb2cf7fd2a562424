/*
 * Builds a dialog from the dialog_link layout that shows a given link and reports the user's
 * choice through a callback. Each of the two buttons dismisses the dialog and then calls the
 * listener, passing 1 for viewStick and 0 for viewClose.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;

public class LinkDialog {
    private final AlertDialog dialog;
    private final Context context;
    private String link;

    public interface OnLinkActionListener {
        void onChoice(int type);
    }
    public LinkDialog(Context ctx, String link, final OnLinkActionListener listener) {
        this.context = ctx;

        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_link, null);

        this.dialog = DialogHelper.create(this.context, R.style.CommonDialogTheme, dialogView, false);
        dialogView.findViewById(R.id.viewStick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes first, so the listener runs after the dialog has been closed.
                dialog.dismiss();
                listener.onChoice(1);
            }
        });
        dialogView.findViewById(R.id.viewClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onChoice(0);
            }
        });
        ((TextView)dialogView.findViewById(R.id.viewLink)).setText(link);
    }
}
