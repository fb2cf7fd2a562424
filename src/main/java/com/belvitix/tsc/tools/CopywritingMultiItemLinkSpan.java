/*
 * Makes a run of text clickable and hands both the tap and the drawing style to one callback,
 * passed in once and kept for the span's life.
 */
package com.belvitix.tsc.tools;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.belvitix.tsc.adapter.CopywritingMultiItemInTopicQuickAdapter;

/**
 * Click span whose click and styling both go to the multi-item topic adapter's callback (non-null).
 */
public class CopywritingMultiItemLinkSpan extends ClickableSpan {
    private final CopywritingMultiItemInTopicQuickAdapter.SpanClickCallback listener;

    public CopywritingMultiItemLinkSpan(CopywritingMultiItemInTopicQuickAdapter.SpanClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onClick2();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Because super is not called, the platform's link colour and underline apply only if the
        // callback sets them itself.
        listener.updateDrawState(ds);
    }
}
