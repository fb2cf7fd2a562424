/*
 * Turns a run of text into a link whose tap and look are both decided by one callback object, kept
 * for the span's life.
 */
package com.belvitix.tsc.tools;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.belvitix.tsc.adapter.CopywritingListInTopicQuickAdapter;

/**
 * Click span whose click and styling both go to the topic list adapter's callback (non-null).
 */
public class CopywritingListLinkSpan extends ClickableSpan {
    private final CopywritingListInTopicQuickAdapter.TextSpanCallback listener;

    public CopywritingListLinkSpan(CopywritingListInTopicQuickAdapter.TextSpanCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onClick();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Because super is not called, ClickableSpan's default link colour and underline are left
        // out and the callback alone styles the text.
        listener.applyStyle(ds);
    }
}
