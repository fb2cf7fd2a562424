/*
 * Binds topic cards. Each card's width comes from the screen width, and its background image is
 * 0.6 times that width. Each card also shows the topic name, counts, a follow button that changes
 * with oper_type, and the author's avatar, name and intro. Image URLs are loaded with Glide using
 * an android User-Agent header. A missing topic URL falls back to a bundled icon, and the avatar
 * tries three fields in turn.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.CopywritingTopicItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

/**
 * 区块 --- 话题
 */
public class BlockTopicsQuickAdapter extends BaseQuickAdapter<CopywritingTopicItem, BaseViewHolder> {
    private Context context;
    private int cardWidth;

    public BlockTopicsQuickAdapter(Context context, @Nullable List<CopywritingTopicItem> data) {
        super( R.layout.item_synth_block_topic, data);
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Card width is the screen width minus 15dp and 10dp, divided by 1.5. Example: 1080px at
        // density 3 gives (1080 - 45 - 30) / 1.5 = 670px.
        cardWidth = (int) ((dm.widthPixels - DensityUtils.dpToPx(this.context, 15)- DensityUtils.dpToPx(this.context, 10))/1.5);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CopywritingTopicItem item) {
        ImageView topicBg = baseViewHolder.getView(R.id.topicBg);
        ViewGroup.LayoutParams imageParams = topicBg.getLayoutParams();
        imageParams.width = cardWidth;
        // Image height is 0.6 times the card width. Example: 670px gives 402px.
        imageParams.height = (int) (imageParams.width * 0.6f);
        topicBg.setLayoutParams(imageParams);
        // The card keeps the height it already has and only takes the new width, so itemView must
        // already have layout params.
        ViewGroup.LayoutParams itemParams = baseViewHolder.itemView.getLayoutParams();
        itemParams = new ViewGroup.LayoutParams(cardWidth, itemParams.height);
        baseViewHolder.itemView.setLayoutParams(itemParams);
        // 加载话题背景图片
        String topicBgURI = item.getUri();
        RequestBuilder<Drawable> topicBullder;
        // A null URL, an empty URL or a fixed marker string all show the default topic icon. Any
        // other URL uses that icon as its placeholder.
        if (topicBgURI == null || topicBgURI.equals("") || topicBgURI.equals("FAKEURI20220520")) {
            topicBullder = Glide.with(context).load(R.mipmap.app_icon_topic);
        } else {
            GlideUrl headerUrl = new GlideUrl(topicBgURI, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
            topicBullder = Glide.with(context).load(headerUrl).placeholder(R.mipmap.app_icon_topic);
        }
        topicBullder.into(topicBg);
        // 话题名称
        baseViewHolder.setText(R.id.topicName, "#"+item.getName()+"#");
        // 素材数量
        baseViewHolder.setText(R.id.cpyrtNum, "收录文案 "+item.getItem_num()+"条");
        // 浏览人次
        baseViewHolder.setText(R.id.viewTimes, "浏览 "+item.getView_times()+"人次");

        TextView authConcern = baseViewHolder.getView(R.id.authConcern);
        // oper_type 1 shows the followed state: no background, grey text and "已关注". Any other
        // value shows the "+关注" button with a drawable background and white text.
        if (item.getOper_type() == 1) {
            authConcern.setBackgroundResource(0);
            TextColorHelper.setTextColorRes(context, R.color.colorText99, authConcern);
            authConcern.setText("已关注");
        } else {
            authConcern.setBackgroundResource(R.drawable.rectangle_radiuscorner_solid_org);
            TextColorHelper.setTextColorRes(context, R.color.white, authConcern);
            authConcern.setText("+关注");
        }
        ImageView authAvatar = baseViewHolder.getView(R.id.authAvatar);
        String avatarURI = item.getAvatar_thumbnail();
        // Tries the avatar thumbnail first, then avatar_uri, then avatar. Null, empty and the text
        // "null" all count as missing for the first two.
        if (avatarURI == null || avatarURI.equals("") || avatarURI.equals("null")) {
            avatarURI = item.getAvatar_uri();
            if (avatarURI == null || avatarURI.equals("") || avatarURI.equals("null")) {
                avatarURI = item.getAvatar();
            }
        }
        // If none of the three fields gives a URL, the avatar view is left as it was.
        if (!(avatarURI == null || avatarURI.equals(""))) {
            GlideUrl headerUrl = new GlideUrl(avatarURI, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
            Glide.with(context).load(headerUrl).apply(new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(context, 20))))
                    .into(authAvatar);
        }
        // 达人名称
        baseViewHolder.setText(R.id.authNickname, item.getNickname());
        // 达人简介
        baseViewHolder.setText(R.id.authIntro, item.getSelf_intro());
    }
}
