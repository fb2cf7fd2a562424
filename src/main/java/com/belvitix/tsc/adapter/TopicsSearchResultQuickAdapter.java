/*
 * Binds each topic search result to a list row. A row shows the topic name wrapped in '#' marks,
 * its item count, its view count, its raw creation time, a follow or followed indicator, and a
 * rounded cover image. The cover URL comes from the thumbnail, falling back to the topic URI when
 * the thumbnail is absent. One fixed placeholder value selects a bundled "new" icon instead of a
 * network load.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.CopywritingTopicItem;
import com.belvitix.tsc.R;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class TopicsSearchResultQuickAdapter extends BaseQuickAdapter<CopywritingTopicItem, BaseViewHolder> {

    /**
     * Used only to start Glide requests, which ties each image load to this context's lifecycle.
     */
    private Context context;


    public TopicsSearchResultQuickAdapter(Context context, @Nullable List<CopywritingTopicItem> data) {
        super(R.layout.item_topic_search_result, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CopywritingTopicItem item) {
        // 话题名称
        helper.setText(R.id.tv_topicName,"#" + item.getName() + "#");
        // 该话题相关的文案条数
        helper.setText(R.id.tv_cpyrtNum,"文案 " + item.getItem_num() + "条，");
        // 话题的浏览次数
        helper.setText(R.id.tv_viewTimes,"浏览 " + item.getView_times() + "人次");
        // 话题创建时间戳
        helper.setText(R.id.tv_timeStamp,"" + item.getCreate_time());

        ImageView iv_tipConcern = helper.getView(R.id.iv_tipConcern);
        TextView tv_concerned = helper.getView(R.id.tv_concerned);
        TextView tv_concern = helper.getView(R.id.tv_concern);

        // Only oper_type 1 counts as followed, and any other value shows the follow button. Both
        // branches set all three views, because recycled rows would otherwise keep the previous
        // item's visibility.
        if (item.getOper_type() == 1) {
            // 若是已关注，展示“已关注”
            iv_tipConcern.setVisibility(View.VISIBLE);
            tv_concern.setVisibility(View.GONE);
            tv_concerned.setVisibility(View.VISIBLE);
        } else {
            // 若是未关注，展示“关注”
            iv_tipConcern.setVisibility(View.GONE);
            tv_concern.setVisibility(View.VISIBLE);
            tv_concerned.setVisibility(View.GONE);
        }


        ImageView iv_topicBg = helper.getView(R.id.iv_topicBg);

        String uri = item.getThumbnail();
        // The literal text "null" counts as a missing thumbnail, just like null or an empty
        // string, and triggers the fallback to the topic URI.
        if (uri == null || uri.equals("") || uri.equals("null"))
            uri = item.getUri();

        // Three outcomes follow. A real URL loads from the network with a placeholder shown
        // meanwhile. The fixed placeholder value loads the "new" icon. A null or empty value loads
        // the default topic icon.
        if (uri != null && !uri.equals("") && !uri.equals("FAKEURI20220520")) {
            // 图片url有效，加载网络图片
            GlideUrl glideUrl = new GlideUrl(uri, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());

            Glide.with(context)
                    .load(glideUrl)
                    .placeholder(R.mipmap.app_icon_topic_thumbnail2)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(),
                                    new RoundedCorners(20)
                            ))
                    .into(iv_topicBg);
        } else if (uri != null && !uri.equals("")) {
            // 占位URI，表示未上传过图片，展示默认的“+”图标
            Glide.with(context)
                    .load(R.mipmap.app_icon_topic_new)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(),
                                    new RoundedCorners(20)
                            ))
                    .into(iv_topicBg);
        } else {
            // 图片url为空
            Glide.with(context)
                    .load(R.mipmap.app_icon_topic)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(),
                                    new RoundedCorners(20)
                            ))
                    .into(iv_topicBg);
        }

    }
}
