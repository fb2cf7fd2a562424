/*
 * Routes a ClickableSpan's click and draw-state styling to a multi-item adapter's
 * SpanActionCallback. The callback decides both the action and the appearance of the linked text,
 * and the listener must be non-null.
 */
package com.belvitix.tsc.tools;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.belvitix.tsc.adapter.CopywritingMultiItemListQuickAdapter;

public class MultiItemClickSpan extends ClickableSpan {
    private CopywritingMultiItemListQuickAdapter.SpanActionCallback listener = null;

    public MultiItemClickSpan(CopywritingMultiItemListQuickAdapter.SpanActionCallback listener) {
        super();

        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onClick();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Skipping super means ClickableSpan's default link color and underline are not applied;
        // only the callback styles the text.
        listener.updateDrawState(ds);
    }
}
