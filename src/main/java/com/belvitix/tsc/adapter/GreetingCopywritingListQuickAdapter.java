/*
 * Binds each copywriting item to a single text row that shows its name; the layout fixes
 * everything else.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.GreetingCopywritingItem;
import com.belvitix.tsc.R;

import java.util.List;

public class GreetingCopywritingListQuickAdapter extends BaseQuickAdapter<GreetingCopywritingItem, BaseViewHolder> {
    private Context context;
    private int itemWidth;

    public GreetingCopywritingListQuickAdapter(Context context, @Nullable List<GreetingCopywritingItem> data) {
        super(R.layout.item_greeting_copywriting, data);
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder helper, GreetingCopywritingItem item) {
        // 标题
        helper.setText(R.id.tv_greetingCpyrt, item.getName());
    }

    // 关键字
    private String keyword = "";

    /**
     * Stores the keyword only; convert does not read it, so changing it has no effect on bound
     * rows.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
