/*
 * Runs a simultaneous scale animation on both axes of a view.
 */
package com.belvitix.tsc.tools;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class DialogUtils {
    /** Scales the view from `from` to `to` on both axes over durationMs (a tap bounce). */
    public static void scaleView(View view, float from, float to, long durationMs) {
        AnimatorSet set = new AnimatorSet();
        // The property names reach View.setScaleX and setScaleY; the view stays at `to` when the
        // animation ends.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", from, to),
                ObjectAnimator.ofFloat(view, "scaleY", from, to));
        set.setDuration(durationMs);
        set.start();
    }
}
