/*
 * Builds a linear float ValueAnimator with the restart repeat mode; the caller adds listeners and
 * starts it.
 */
package com.brameza.core.view;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class AnimatorUtils {
    /** A linear float animator over the values; the caller adds its listener and starts it. */
    public static ValueAnimator createFloatAnimator(float[] values, long durationMs, int repeatCount) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setDuration(durationMs);
        // repeatCount counts extra runs: 0 plays once, 2 plays three times, and
        // ValueAnimator.INFINITE loops until cancelled.
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
