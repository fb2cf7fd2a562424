/*
 * Binds recommended topics in one of two layouts, chosen by constructor and layoutMode. Mode 0
 * shows a name, optionally highlighted by the keyword from setKeyword, over an image loaded from
 * the item's uri. Mode 1 shows a '#'-wrapped name with a coloured rank dot chosen by getSn, plus a
 * hot tag for sn 0. A layoutMode of neither 0 nor 1 binds nothing.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.CopywritingTopicItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.SpanUtils;

import java.util.List;

public class TopicRecomListQuickAdapter extends BaseQuickAdapter<CopywritingTopicItem, BaseViewHolder> {
    private String keyword = "";
    /**
     * Must match the inflated layout. The two-argument constructor keeps 0 with item_topic_rec,
     * while the three-argument one always inflates item_topic_rec_text and takes whatever mode the
     * caller passes.
     */
    private int layoutMode = 0;
    private Context mContext;

    public TopicRecomListQuickAdapter(Context context,
                                      @Nullable List<CopywritingTopicItem> data) {
        super(R.layout.item_topic_rec, data);
        mContext = context;
    }

    public TopicRecomListQuickAdapter(Context context,
                                      @Nullable List<CopywritingTopicItem> data,int layoutMode) {
        super(R.layout.item_topic_rec_text, data);
        mContext = context;
        this.layoutMode = layoutMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CopywritingTopicItem item) {
        // layoutMode 0：带背景图的专题布局；1：纯文字热门榜布局

        if(layoutMode == 0){
            CharSequence s = "";
            if(!keyword.equals("")) {
                // With a keyword the name is shown bare, without the '#' marks the empty-keyword
                // branch adds. A null name would throw at contains.
                String text = item.getName();
                 if (text.contains(keyword)) {
                    // Example: name "travel tips" with keyword "tips" gives start 7 and end 11.
                    // Only the first occurrence is styled.
                    int contentStart = text.indexOf(keyword);
                    int contentEnd = contentStart + keyword.length();
                    SpannableStringBuilder builder = SpanUtils.highlight(text, contentStart, contentEnd, getContext().getResources().getColor(R.color.colorAccent));
                    s = builder;
                    // 添加属性,标记字体大小
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17, true);
                    builder.setSpan(sizeSpan, contentStart, contentEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                    helper.setText(R.id.tv_topicName, s);
                }
                else {
                    helper.setText(R.id.tv_topicName, text);
                }
            }
            else{
                s = "#" + item.getName() + "#";
                helper.setText(R.id.tv_topicName, s);
            }

            ImageView iv = helper.getView(R.id.iv_topicBg);
            // Only the uri is used as the image source here, with no thumbnail fallback or literal
            // check. Both network and local loads show app_icon_topic_erro on failure.
            String thumbnail = item.getUri();
            if(thumbnail != null && !thumbnail.equals("")){
                GlideUrl avatarUrl = new GlideUrl(item.getUri(), new LazyHeaders.Builder()
                        .addHeader("User-Agent", "android")
                        .build());

                Glide.with(mContext).load(avatarUrl).apply(new RequestOptions().transform(new CenterCrop(),
                        new RoundedCorners(20))).error(R.mipmap.app_icon_topic_erro).into(iv);
            }
            else {
                Glide.with(mContext).load(R.mipmap.app_icon_topic).apply(new RequestOptions().transform(new CenterCrop(),
                        new RoundedCorners(20))).error(R.mipmap.app_icon_topic_erro).into(iv);
            }
        }
        // Written as a separate if rather than else-if. The branches still never both run, because
        // layoutMode holds a single value.
        if(layoutMode == 1){
            helper.setText(R.id.tvTopicName, "#"+item.getName()+"#");

            ImageView ivDot = helper.getView(R.id.ivDot);
            // Hidden before the switch because holders are reused. Only case 0 shows the tag
            // again, so a row bound after a rank-0 row does not keep its tag.
            helper.getView(R.id.ivHotTag).setVisibility(View.GONE);
            // sn 0, 1 and 2 each get their own dot image. Every other value, negatives included,
            // gets the gray dot.
            switch (item.getSn()){
                case 0:
                    Glide.with(mContext).load(R.mipmap.dot_fe2c54).into(ivDot);
                    ImageView ivHot = helper.getView(R.id.ivHotTag);
                    ivHot.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    Glide.with(mContext).load(R.mipmap.dot_fe5040).into(ivDot);
                    break;
                case 2:
                    Glide.with(mContext).load(R.mipmap.dot_fe8040).into(ivDot);
                    break;
                default:
                    Glide.with(mContext).load(R.mipmap.dot_gray).into(ivDot);
            }
        }
    }
    /**
     * Affects only layoutMode 0 rows, and takes effect only when rows are bound again. null must
     * not be passed, since convert calls keyword.equals.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

}
