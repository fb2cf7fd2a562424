/*
 * Holds one vertical LinearLayout of TextViews inside the ScrollView. setTabAdapter rebuilds the
 * tabs from the data source and selects position 0. Each tab's click handler selects that tab and
 * then calls the listener. setTabSelected repaints every tab, so no selection state is kept: the
 * chosen tab is white and bold, and the others take their data source colour.
 */
package com.belvitix.tsc.view.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A scrolling column of tabs from a {@link VerticalTabDataSource}; one tab is selected at a time
 * (white, bold) and a tap selects it and tells the listener.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private final LinearLayout tabs;
    private VerticalTabDataSource dataSource;
    private OnTabSelectedListener listener;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView holds a single child, so all tabs go into this one LinearLayout.
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(VerticalTabDataSource dataSource) {
        this.dataSource = dataSource;
        tabs.removeAllViews();
        // Each tab is a fixed 48 dp tall, e.g. 144 px at density 3.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < dataSource.getCount(); i++) {
            VerticalTabModel.TabTitle title = dataSource.getTabInfo(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(title.getContent());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.getTextSize());
            // A final copy of i for the click lambda, so each tab keeps its own position.
            final int position = i;
            tab.setOnClickListener(v -> {
                setTabSelected(position);
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        // With no tabs, nothing is selected.
        if (dataSource.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabSelected(int position) {
        // Out-of-range positions and calls made before setTabAdapter are ignored; selecting a tab
        // from code does not notify the listener.
        if (dataSource == null || position < 0 || position >= tabs.getChildCount()) {
            return;
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean on = i == position;
            // getTabColor gives a resource id, which is resolved to a colour here.
            tab.setBackgroundColor(on ? Color.WHITE : ContextCompat.getColor(getContext(), dataSource.getTabColor(i)));
            tab.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
