/*
 * Makes each tab of a Material TabLayout exactly as wide as its text, with no padding and 10dp
 * margins on both sides. It depends on the TabLayout's first child being the LinearLayout tab
 * strip and reads each tab view's textView field by reflection.
 */
package com.belvitix.tsc.tools;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabPaddingHelper {
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15dp at density 2.75 is 41.25
        // + 0.5, which gives 41.
        int px = (int) (dp * density + 0.5F);
        return px;
    }

    public static void styleTabs(final TabLayout tabLayout) {
        // post runs the resizing after work already queued on the UI thread, so pending layout has
        // usually given the text views their widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // A tab view without a textView field throws out of the whole loop, so that tab
                // and all later ones keep their layout.
                try {
                    LinearLayout layout = ((LinearLayout) tabLayout.getChildAt(0));
                    int padding = dpToPx(tabLayout.getContext(), 10);
                    int textPadding = dpToPx(tabLayout.getContext(), 5);
                    int marginEnd = dpToPx(tabLayout.getContext(), 1);

                    for (int i = 0; i < layout.getChildCount(); i++) {
                        View tabView = layout.getChildAt(i);
                        Field textViewField = tabView.getClass().getDeclaredField("textView");
                        textViewField.setAccessible(true);
                        TextView mTextView = (TextView) textViewField.get(tabView);

                        // Padding is cleared so the width set below covers the text alone.
                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();

                        // Fall back to measuring when not laid out yet
                        if (width == 0) {
                            // measure(0, 0) passes UNSPECIFIED for both sides, giving the text's
                            // natural size.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        // Set the width
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;

                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
