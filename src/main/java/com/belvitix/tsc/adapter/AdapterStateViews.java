/*
 * Builds a placeholder view for a BaseQuickAdapter list (a loading animation, an empty message or
 * an error message) and installs it as the adapter's empty view. Each of the three wrapper methods
 * passes a fixed state code to showState. showState inflates the matching layout and fills in its
 * icon or text, then clears the adapter's data so the placeholder takes the list's place.
 * clearAdapterView removes the placeholder again.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvitix.tsc.R;
import com.belvitix.tsc.view.LoadingText;

public class AdapterStateViews {
    /**
     * Any viewState other than these three codes leaves view null, so showState returns without
     * touching the adapter.
     */
    private static final int STATE_LOADING = 0x191;
    private static final int STATE_EMPTY = 0x192;
    private static final int STATE_ERROR = 0x193;

    /**
     * 清空Adapter中State View
     */
    public static void clearAdapterView(BaseQuickAdapter adapter) {
        adapter.removeEmptyView();
    }
    /**
     * 显示列表状态
     */
    public static void showState(Context context, BaseQuickAdapter adapter, int iconId, String msg, int viewState) {
        View view = null;
        switch (viewState) {
            case STATE_LOADING:
                view = LayoutInflater.from(context).inflate(R.layout.adapter_view_loading, null);

                LoadingText loadingText = view.findViewById(R.id.viewLoadingText);
                // An iconId of 0 falls back to the bundled default drawable, so callers can pass 0
                // for "no specific icon".
                loadingText.setBitmap(iconId == 0 ? R.drawable.test3 : iconId);
                loadingText.start();//开始动画
                break;
            case STATE_EMPTY:
                view = LayoutInflater.from(context).inflate(R.layout.adapter_view_empty, null);
                TextView viewMsg = view.findViewById(R.id.viewMsg);
                viewMsg.setText(msg);
                break;
            case STATE_ERROR:
                view = LayoutInflater.from(context).inflate(R.layout.adapter_view_error, null);
                TextView viewMsg1 = view.findViewById(R.id.viewMsg);
                viewMsg1.setText(msg);
                break;
        }
        if(view == null)return;

        if (adapter != null) {
            // Clearing the data before installing the view drops any rows currently shown.
            // notifyDataSetChanged then redraws the list with only the placeholder.
            adapter.getData().clear();
            adapter.setEmptyView(view);
            adapter.notifyDataSetChanged();
        }
    }
    //不要图标
    public static void showEmptyState(Context context, BaseQuickAdapter adapter, String msg) {
        // The 0 icon is never read on the empty and error paths, because those layouts only set
        // text.
        showState(context, adapter, 0, msg, STATE_EMPTY);
    }
    public static void showErrorState(Context context, BaseQuickAdapter adapter, String msg) {
        showState(context, adapter, 0, msg, STATE_ERROR);
    }
    //不要文字
    public static void showLoadingState(Context context, BaseQuickAdapter adapter,int iconId) {
        // The empty message is never used, because the loading branch only sets the icon and
        // starts its animation.
        showState(context, adapter, iconId, "", STATE_LOADING);
    }
}
