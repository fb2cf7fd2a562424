/*
 * Wraps the date-picking layout in a dialog built by DialogHelper.create and places it at the
 * bottom with setupDialogWindow at full width and no margin. The constructor keeps a reference to
 * the birth-date text view, and then runs initialize as its last step.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;

public class BirthDatePickDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String defaultText = "";
    private TextView birthDateView;

    public BirthDatePickDialog(Context context, DatePickCallback callback) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_datatime_pick, null, false);
        birthDateView = (TextView) rootView.findViewById(R.id.tv_birthDate);
        dialog = DialogHelper.create(context, R.style.DefaultDialog, rootView, true);
        // Scale 1f and margin 0 give a window as wide as the display, touching the bottom edge.
        setupDialogWindow(this.dialog, 1f, 0);
        initialize();
    }

    private void initialize() {

    }

    public interface DatePickCallback {
        void onDateSelected(int selectedDate);
    }

    /**
     * wScale multiplies the display width and the cast truncates. A 1080-pixel display with 0.8
     * gives 864, and 1081 with 0.85 gives 918.85, stored as 918. marginBottom becomes y, which
     * under gravity BOTTOM is the gap above the bottom edge.
     */
    public static void setupDialogWindow(AlertDialog dialog, float wScale, int marginBottom) {
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        attrs.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth()*wScale);
        attrs.gravity = Gravity.BOTTOM;
        attrs.y = marginBottom;
        window.setAttributes(attrs);
    }
}
