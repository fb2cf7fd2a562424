/*
 * Binds topic summary rows to the item_topic_tip layout. Each row shows a tip line, a '#'-wrapped
 * topic name, the copywriting count and the view count. Everything comes straight from the item in
 * a single convert pass.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.CopywritingTopicItem;
import com.belvitix.tsc.R;

import java.util.ArrayList;
import java.util.List;

public class TopicTipsQuickAdapter extends BaseQuickAdapter<CopywritingTopicItem, BaseViewHolder> {
    private boolean checkable;
    private List<String> selectedTags = new ArrayList<>();
    private Integer selectedPosition;
    private Context mContext;

    public TopicTipsQuickAdapter(Context context,
                                 @Nullable List<CopywritingTopicItem> data) {
        super(R.layout.item_topic_tip, data);
        mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CopywritingTopicItem copywritingTopicItem) {

        // A null or empty tip is replaced by a generated phrase built around the topic name, so
        // the tip line is never blank.
        helper.setText(R.id.topicTip, (copywritingTopicItem.getTip() == null || copywritingTopicItem.getTip().equals("") ? "有关"+copywritingTopicItem.getName()+"的文案集锦" : copywritingTopicItem.getTip()));
        helper.setText(R.id.topicName, "#"+copywritingTopicItem.getName()+"#");
        // The leading spaces pad the counts away from whatever precedes them in the layout. The
        // number is concatenated as is, so 0 shows as "0".
        helper.setText(R.id.cpyrtNum,"   "+copywritingTopicItem.getItem_num()+"文案");
        helper.setText(R.id.viewTimes,"   "+copywritingTopicItem.getView_times()+"浏览");

    }

    private void bindExtra(BaseViewHolder helper) {

    }
}
