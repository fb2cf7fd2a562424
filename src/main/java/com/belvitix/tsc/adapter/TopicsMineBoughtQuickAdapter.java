/*
 * Binds purchased or subscribed topics to the item_topic_mine_bought layout. Each row shows the
 * name, the total item count, the items added since subscription, the creation time and a rounded
 * thumbnail. viewCheck is shown only for pay_status 0. It is registered as a child click view, so
 * the list owner's child click listener receives taps on it. The thumbnail falls back to the uri
 * and then to bundled icons.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class TopicsMineBoughtQuickAdapter extends BaseQuickAdapter<CopywritingTopicItem, BaseViewHolder> {
    private Context mContext;

    public TopicsMineBoughtQuickAdapter(Context context,
                                        @Nullable List<CopywritingTopicItem> data) {
        super(R.layout.item_topic_mine_bought, data);
        mContext = context;

        // Registers viewCheck with the base adapter so taps on it reach its child click listener,
        // not only the row click.
        addChildClickViewIds(R.id.viewCheck);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CopywritingTopicItem copywritingTopicItem) {

        helper.setText(R.id.tv_topicName, "#"+copywritingTopicItem.getName()+"#");
        helper.setText(R.id.tv_cpyrtNum,"文案 "+copywritingTopicItem.getItem_num()+"条，");
        // The new count is item_num minus old_num. Example: 30 and 25 show 5. A larger old_num
        // would show a negative number.
        helper.setText(R.id.tv_newAdded,"较订阅时新增文案 "+(copywritingTopicItem.getItem_num()-copywritingTopicItem.getOld_num())+"条");
        // Concatenating with "" turns create_time into its plain string form, with no date
        // formatting.
        helper.setText(R.id.tv_timeStamp,""+copywritingTopicItem.getCreate_time());

        TextView viewCheck = helper.getView(R.id.viewCheck);
        int payStatus = copywritingTopicItem.getPay_status();
        // Only pay_status 0 shows viewCheck. Every other value hides it, which also resets reused
        // holders.
        if(payStatus == 0) {
            viewCheck.setVisibility(View.VISIBLE);
        }
        else{
            viewCheck.setVisibility(View.GONE);
        }


        ImageView iv = helper.getView(R.id.iv_topicBg);

        String thumbnail = copywritingTopicItem.getThumbnail();
        // A null, empty or literal "null" thumbnail falls back to the uri.
        if(thumbnail == null || thumbnail.equals("") || thumbnail.equals("null")){
            thumbnail = copywritingTopicItem.getUri();
        }

        // A real address loads over the network with an "android" User-Agent and shows thumbnail2
        // on failure. The fixed literal shows the new-topic icon. Null or empty shows the default
        // icon.
        if(thumbnail != null && !thumbnail.equals("") && !thumbnail.equals("FAKEURI20220520")){
            String url = thumbnail;
            GlideUrl avatarUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("User-Agent", "android")
                    .build());

            RequestBuilder<Drawable> db = Glide.with(mContext).load(avatarUrl).error(R.mipmap.app_icon_topic_thumbnail2);
            // Cropping runs before the 20-pixel corner rounding, so the corners are cut from the
            // cropped image.
            db.apply(new RequestOptions().transform(new CenterCrop(),
                    new RoundedCorners(20))).into(iv);
        }
        else if(thumbnail != null && !thumbnail.equals("")){
            Glide.with(mContext).load(R.mipmap.app_icon_topic_new).apply(new RequestOptions().transform(new CenterCrop(),
                    new RoundedCorners(20))).into(iv);
        }
        else {
            Glide.with(mContext).load(R.mipmap.app_icon_topic).apply(new RequestOptions().transform(new CenterCrop(),
                    new RoundedCorners(20))).into(iv);
        }
    }

}
