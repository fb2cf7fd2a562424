/*
 * Tints a drawable, either passed in or loaded by resource id, and returns the tinted copy; a null
 * drawable in or a failed lookup gives null.
 */
package com.belvitix.tsc.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableTintUtils {

    public static Drawable tintDrawable(Drawable drawable, int tintColor) {
        if (drawable == null) return null;
        // wrap followed by mutate gives the drawable its own state, so the tint does not spread to
        // other drawables from the same resource, which share constant state.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, tintColor);
        return drawable;
    }

    public static Drawable loadTintedDrawable(Context context, @DrawableRes int drawableResId, int tintColor) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable == null) return null;
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, tintColor);
        return drawable;
    }
}
