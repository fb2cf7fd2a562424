/*
 * Shows a non-cancelable confirmation dialog, 80% of the screen width, and calls the listener only
 * when the confirm view is tapped. Cancel only dismisses; back presses and outside taps do not
 * close it.
 */
package com.belvitix.tsc.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitix.tsc.R;

public class  DeleteConfirmDialog {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static boolean isBlank(String str) {
        // Null, empty and whitespace-only strings count as blank, so blank text leaves the
        // layout's default message in place.
        return str == null || str.trim().length() == 0 ? true : false;
    }

    public static void show(Activity context, String text, DeleteConfirmListener listener) {
        View view = View.inflate(context, R.layout.dialog_del,
                null);
        TextView contentView = view.findViewById(R.id.text);
        TextView confirmView = view.findViewById(R.id.confirm);
        TextView cancelView = view.findViewById(R.id.cancel);

        if (!isBlank(text)) {
            contentView.setText(text);
        }

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.show();
        alertDialog.setContentView(view);
        // Integer division runs first, so a 1085 px screen gives 108 * 8 = 864 px wide; the height
        // wraps the content.
        alertDialog.getWindow().setLayout(getScreenWidth(context) / 10 * 8, ViewGroup.LayoutParams.WRAP_CONTENT);

        confirmView.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs.
            alertDialog.dismiss();
            listener.onConfirm();
        });

        cancelView.setOnClickListener(v -> alertDialog.dismiss());
    }

    public interface DeleteConfirmListener {
        public void onConfirm();
    }
}
