// Stand-in for MarqueeView (com.sunfusheng.marqueeview; no registry serves it): shows one text of a
// list at a time and flips to the next every few seconds.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /**
     * No in or out animation is set here, so texts switch without sliding, unlike the library's
     * MarqueeView, which animates each flip.
     */
    public void startWithList(List<? extends CharSequence> texts) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            TextView view = new TextView(getContext());
            view.setText(texts.get(i));
            view.setSingleLine(true);
            view.setGravity(Gravity.CENTER_VERTICAL);
            int position = i;
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, view);
                }
            });
            addView(view);
        }
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    /** The index of the text on screen. */
    public int getPosition() {
        return getDisplayedChild();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
