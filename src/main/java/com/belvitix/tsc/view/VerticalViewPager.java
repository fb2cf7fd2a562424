/*
 * ViewPager that pages vertically. Touch events are remapped so that vertical drags look
 * horizontal to the base class. A page transformer cancels the horizontal slide, moves pages along
 * Y and fades them.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) {
        super(context);
        setupPageTransformer();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPageTransformer();
    }

    private void setupPageTransformer() {
        ViewPager.PageTransformer pageTransformer = new VerticalPageTransformer();
        // true makes the pager draw its pages in reverse order.
        this.setPageTransformer(true, pageTransformer);
    }

    private MotionEvent convertTouchEvent(MotionEvent event) {
        float screenWidth = this.getWidth();
        float screenHeight = this.getHeight();
        // Y is scaled onto the width: in a 1000×2000 pager, y = 500 gives x = 250, and Y is set to
        // 0. The event passed in is modified in place.
        float newX = (event.getY() / screenHeight) * screenWidth;
        float newY = 0;
        event.setLocation(newX, newY);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean result = super.onInterceptTouchEvent(convertTouchEvent(event));
        // The original coordinates are restored because the same event continues on to child
        // views.
        event.setLocation(x, y);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Works on a copy from obtain(), so the caller's event keeps its coordinates.
        return super.onTouchEvent(convertTouchEvent(MotionEvent.obtain(event)));
    }

    public class VerticalPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {

            if (position >= 0 && position <= 1){
                // position 0.25 gives alpha 0.75, as does -0.25; at 1, at -1 or beyond, the page
                // is fully transparent.
                view.setAlpha(1 - position);
            }else if (position > -1 && position < 0){
                view.setAlpha(position + 1);
            }else{
                view.setAlpha(0);
            }
            // Cancels the base horizontal scroll so the page stays in place horizontally, then
            // shifts it by its height times position: position 1 sits one full page below.
            view.setTranslationX(view.getWidth() * -position);
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);
        }
    }
}
