/*
 * Binds followed topics to the item_topic_mine_list layout. Each row shows a '#'-wrapped name,
 * item and view counts, the raw creation time and a rounded thumbnail. The image source is chosen
 * in order: the thumbnail, then the uri, then bundled icons. A fixed literal uri value selects the
 * new-topic icon instead of a network load.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.CopywritingTopicItem;
import com.belvitix.tsc.R;

import java.util.List;

public class TopicsMineConcernQuickAdapter extends BaseQuickAdapter<CopywritingTopicItem, BaseViewHolder> {
    private Context mContext;

    public TopicsMineConcernQuickAdapter(Context context,
                                         @Nullable List<CopywritingTopicItem> data) {
        super(R.layout.item_topic_mine_list, data);
        mContext = context;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, CopywritingTopicItem copywritingTopicItem) {

        helper.setText(R.id.tv_topicName, "#"+copywritingTopicItem.getName()+"#");
        helper.setText(R.id.tv_cpyrtNum,"文案 "+copywritingTopicItem.getItem_num()+"条，");
        // Counts are concatenated unformatted. The creation time below is likewise turned into a
        // string with "".
        helper.setText(R.id.tv_viewTimes,"浏览 "+copywritingTopicItem.getView_times()+"人次");
        helper.setText(R.id.tv_timeStamp,""+copywritingTopicItem.getCreate_time());

        ImageView iv = helper.getView(R.id.iv_topicBg);
        String thumbnail = copywritingTopicItem.getThumbnail();
        // The text "null" is treated like a missing thumbnail, so the uri is used in its place.
        if(thumbnail == null || thumbnail.equals("") || thumbnail.equals("null")){
            thumbnail = copywritingTopicItem.getUri();
        }

        // Only a real address goes to the network. It carries an "android" User-Agent header and
        // shows thumbnail2 if loading fails.
        if(thumbnail != null && !thumbnail.equals("") && !thumbnail.equals("FAKEURI20220520")){
            String url = thumbnail;
            GlideUrl avatarUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("User-Agent", "android")
                    .build());

            RequestBuilder<Drawable> db = Glide.with(mContext).load(avatarUrl).error(R.mipmap.app_icon_topic_thumbnail2);
            db.apply(new RequestOptions().transform(new CenterCrop(),
                    new RoundedCorners(20))).into(iv);
        }
        else if(thumbnail != null && !thumbnail.equals("")){
            Glide.with(mContext).load(R.mipmap.app_icon_topic_new).apply(new RequestOptions().transform(new CenterCrop(),
                    new RoundedCorners(20))).into(iv);
        }
        else {
            // Null or empty values show the default icon. CenterCrop runs before the 20-pixel
            // rounding in all three branches.
            Glide.with(mContext).load(R.mipmap.app_icon_topic).apply(new RequestOptions().transform(new CenterCrop(),
                    new RoundedCorners(20))).into(iv);
        }
    }

}
