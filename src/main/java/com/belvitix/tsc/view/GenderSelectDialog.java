/*
 * Bottom sheet offering gender choices, reported to the listener as codes 1, 2 and 3 for the male,
 * female and secret options. The fourth option dismisses without calling the listener, and every
 * option dismisses the dialog after any callback. The static applyBottomWindow places an
 * AlertDialog at the bottom with the slide animation and a width equal to a fraction of the
 * display width.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;

public class GenderSelectDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String placeholder = "";

    public interface GenderSelectListener {
        void onGenderSelected(int gender);
    }

    public GenderSelectDialog(Context context, GenderSelectListener listener) {
        this.context = context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_gender, null);

        this.dialog = DialogHelper.create(context, R.style.DefaultDialog, dialogView, true);

        // A ratio of 1.0 and an offset of 0 make the sheet span the whole display width and sit
        // against the bottom edge.
        applyBottomWindow(dialog, 1.0f, 0);

        dialogView.findViewById(R.id.tv_male).setOnClickListener(v -> {
            listener.onGenderSelected(1);
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.tv_female).setOnClickListener(v -> {
            listener.onGenderSelected(2);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_genderSecret).setOnClickListener(v -> {
            listener.onGenderSelected(3);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_noGender).setOnClickListener(v -> dialog.dismiss());
    }
    public static AlertDialog getDialog(GenderSelectDialog bottomFullDialog) {
        return bottomFullDialog.dialog;
    }

    // 底部弹出，宽度为屏幕宽度乘以比例
    public static void applyBottomWindow(AlertDialog dialog, float widthRatio, int y) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // The cast drops fractional pixels; a 1080 px display with a ratio of 0.5 gives 540 px.
        params.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * widthRatio);
        params.gravity = Gravity.BOTTOM;
        params.y = y;
        window.setAttributes(params);
    }

}
