/*
 * Binds the user's own topics to a three-column grid layout. Each image is forced square at a side
 * computed once from the screen width. convert then sets a review label whose visibility,
 * background and text depend on the status range, and loads the image from the thumbnail or uri
 * with a density-scaled corner radius. Finally it writes the name, counts and raw creation time.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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
import com.belvitix.tsc.tools.DensityUtils;

import java.util.List;

public class TopicsMineQuickAdapter extends BaseQuickAdapter<CopywritingTopicItem, BaseViewHolder> {
    private Context mContext;
    /**
     * Width and height in pixels of each square image, fixed at construction. A later rotation or
     * width change does not update it.
     */
    private int itemSize;

    public TopicsMineQuickAdapter(Context context,
                                  @Nullable List<CopywritingTopicItem> data) {
        super(R.layout.item_topic_mine_grid2, data);
        mContext = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthPixels= metrics.widthPixels;
        // Subtracts twice 15dp and twice 10dp of spacing, then splits what remains three ways.
        // Example: if dp2px returns 45 and 30 on a 1080-pixel screen, (1080 - 90 - 60) / 3 = 310,
        // with integer division dropping any remainder.
        itemSize = (widthPixels -DensityUtils.dp2px(mContext,15f)*2-DensityUtils.dp2px(mContext,10f)*2)/3;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CopywritingTopicItem copywritingTopicItem) {

        ImageView iv = helper.getView(R.id.iv_topicBg);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // Set on every bind, so each reused holder gets the same square size.
        layoutParams.height = layoutParams.width = itemSize;
        iv.setLayoutParams(layoutParams);

        //状态配背景和文字
        TextView viewReviewing = helper.getView(R.id.tv_reviewing);

        // Status 0 shows "审核中" and 1 to 15 show "待审核", both on cyan. 16 to 31 set "已审核" on black
        // but hide the label. 32 and above show "已驳回" on orange. Negative values fall into the
        // below-16 branch.
        int status = copywritingTopicItem.getStatus();
        String s;
        if(status == 0) {//审核中
            viewReviewing.setVisibility(View.VISIBLE);
            viewReviewing.setBackground(mContext.getDrawable(R.drawable.rectangle_radiuscorner_solid_cyan));
            s = "审核中";
        }
        else if(status < 16){//待审核
            viewReviewing.setVisibility(View.VISIBLE);
            viewReviewing.setBackground(mContext.getDrawable(R.drawable.rectangle_radiuscorner_solid_cyan));
            s = "待审核";
        }
        else if(status < 32){//已审核
            // INVISIBLE keeps the label's space in the layout, so reviewed rows keep the same text
            // positions as the others.
            viewReviewing.setVisibility(View.INVISIBLE);
            viewReviewing.setBackground(mContext.getDrawable(R.drawable.rectangle_radiuscorner_solid_black));
            s = "已审核";
        }
        else{//已驳回
            viewReviewing.setVisibility(View.VISIBLE);
            viewReviewing.setBackground(mContext.getDrawable(R.drawable.rectangle_radiuscorner_solid_org));
            s = "已驳回";
        }

        viewReviewing.setText(s);


        String thumbnail = copywritingTopicItem.getThumbnail();
        if(thumbnail == null || thumbnail.equals("") || thumbnail.equals("null")){
            thumbnail = copywritingTopicItem.getUri();
        }

        // There is no middle branch here, so the fixed literal value falls through to the default
        // icon. Any real address is fetched with an "android" User-Agent and shows thumbnail2 on
        // failure.
        if(thumbnail != null && !thumbnail.equals("") && !thumbnail.equals("FAKEURI20220520")){
            String url = thumbnail;
            GlideUrl avatarUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("User-Agent", "android")
                    .build());

            RequestBuilder<Drawable> db = Glide.with(mContext).load(avatarUrl).error(R.mipmap.app_icon_topic_thumbnail2);
            // The corner radius is 8dp converted to pixels, so it scales with screen density.
            db.apply(new RequestOptions().transform(new CenterCrop(),
                    new RoundedCorners(DensityUtils.dp2px(mContext,8f)))).into(iv);
        }
        else {
            Glide.with(mContext).load(R.mipmap.app_icon_topic).apply(new RequestOptions().transform(new CenterCrop(),
                    new RoundedCorners(DensityUtils.dp2px(mContext,8f)))).into(iv);
        }


        // Text fields are set after the image request, and each is overwritten on every bind. The
        // creation time is shown as its plain string form.
        helper.setText(R.id.tv_topicName, "#"+copywritingTopicItem.getName()+"#");
        helper.setText(R.id.tv_cpyrtNum,"收录文案 "+copywritingTopicItem.getItem_num()+"条");
        helper.setText(R.id.tv_viewTimes, "浏览 "+copywritingTopicItem.getView_times()+"人次");
        helper.setText(R.id.tv_timeStamp,""+copywritingTopicItem.getCreate_time());


    }



}
