/*
 * Builds a single-colour text span, clamping the range to the text first.
 */
package com.belvitix.tsc.tools;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {
    /** The text with [start, end) in the colour; an empty or out-of-range span leaves it plain. */
    public static SpannableStringBuilder highlight(String text, int start, int end, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int from = Math.max(0, start);
        int to = Math.min(builder.length(), end);
        // For example, "hello" with start -2 and end 3 colours "hel"; start 4 with end 2 colours
        // nothing.
        if (from < to) {
            // The edges are exclusive, so text inserted later at either end is not coloured.
            builder.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
