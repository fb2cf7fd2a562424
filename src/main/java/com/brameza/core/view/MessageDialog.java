/*
 * Builds its whole layout in code: a rounded translucent box holding an optional spinner and a
 * text view. The box sits in a window with a transparent background and a light dim. Subclasses
 * pick only the spinner and cancel flags; the text is set afterwards through setMessage.
 */
package com.brameza.core.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small centred box with an optional spinner and one line of text; the base of the app's tip
 * dialogs. setMessage may be called again while it shows.
 */
public class MessageDialog extends Dialog {

    private final TextView messageView;

    protected MessageDialog(Context context, boolean spinner, boolean cancelable) {
        super(context);
        // Window features must be requested before setContentView, which runs at the end of this
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding: at density 2.75, 16 dp gives 44 + 0.5 = 44.5, which the
        // cast makes 44 px.
        int pad = (int) (16 * density + 0.5f);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: black at alpha 0xCC, about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        if (spinner) {
            box.addView(new ProgressBar(context));
        }
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(14);
        messageView.setGravity(Gravity.CENTER);
        // The half padding separates the text from the spinner only when a spinner is shown.
        messageView.setPadding(0, spinner ? pad / 2 : 0, 0, 0);
        box.addView(messageView);

        setContentView(box);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0.1f);
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // Empty or null text hides the view, so a spinner-only dialog has no blank line under the
        // spinner.
        messageView.setVisibility(TextUtils.isEmpty(message) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public String getMessage() {
        return messageView.getText().toString();
    }
}
