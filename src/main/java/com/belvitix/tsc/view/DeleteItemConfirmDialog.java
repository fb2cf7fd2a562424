/*
 * Shows a non-cancelable delete confirmation with an optional title and an optional consequence
 * line, sized to 80% of the screen width. Confirm dismisses the dialog and then calls the
 * listener; cancel only dismisses, and the back key does not close it.
 */
package com.belvitix.tsc.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitix.tsc.R;

/**
 * RecyclerView 子项删除弹窗
 */
public class DeleteItemConfirmDialog {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static boolean isBlank(String str) {
        // Trims before checking the length, so "   " counts as blank just as null and "" do.
        return str == null || str.trim().length() == 0 ? true : false;
    }

    public static void show(Activity context, String title, String consequenceTip, DeleteItemConfirmListener listener) {
        View view = View.inflate(context, R.layout.dialog_delete_rvitem,
                null);
        TextView titleView = view.findViewById(R.id.title);
        TextView consequenceTipView = view.findViewById(R.id.consequenceTip);
        TextView confirmView = view.findViewById(R.id.confirm);
        TextView cancelView = view.findViewById(R.id.cancel);

        // Each text replaces the layout default only when it is non-blank, so the title and the
        // tip can be omitted independently.
        if (!isBlank(title)) {
            titleView.setText(title);
        }
        if (!isBlank(consequenceTip)) {
            consequenceTipView.setText(consequenceTip);
        }

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.show();
        alertDialog.setContentView(view);
        // Width is screenWidth / 10 * 8 in integer math; a 720 px screen gives 576 px, and the
        // height wraps the content.
        alertDialog.getWindow().setLayout(getScreenWidth(context) / 10 * 8, ViewGroup.LayoutParams.WRAP_CONTENT);

        confirmView.setOnClickListener(v -> {
            alertDialog.dismiss();
            listener.onConfirm();
        });

        cancelView.setOnClickListener(v -> alertDialog.dismiss());
    }

    public interface DeleteItemConfirmListener {
        void onConfirm();
    }
}
