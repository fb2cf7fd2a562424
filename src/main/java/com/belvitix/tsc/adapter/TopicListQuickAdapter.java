/*
 * Binds topic rows to the item_topic layout. Each row gets its name wrapped in '#' marks, an
 * optional keyword highlight, two status labels and a rounded thumbnail loaded by Glide. convert
 * reads the keyword set through setKeyword, the item's status and its uri. Later steps can
 * override earlier ones: the status check runs after the add-label decision and can hide that
 * label again. Images come from the thumbnail if present, otherwise from the uri, and fall back to
 * bundled icons.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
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
import com.belvitix.tsc.tools.SpanUtils;

import java.util.List;

public class TopicListQuickAdapter extends BaseQuickAdapter<CopywritingTopicItem, BaseViewHolder> {
    private String keyword = "";
    private boolean checkable;
    private Context mContext;

    public TopicListQuickAdapter(Context context,
                                 @Nullable List<CopywritingTopicItem> data) {
        super(R.layout.item_topic, data);
        mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CopywritingTopicItem item) {

        CharSequence s = "";
        if(!keyword.equals("")) {
            // The keyword is searched in the wrapped text, so a keyword that contains '#' can
            // match the added marks. Example: name "cat" with keyword "#c" gives "#cat#", start 0,
            // end 2.
            String text = "#" + item.getName() + "#";
            if (text.contains(keyword)) {
                int contentStart = text.indexOf(keyword);
                int contentEnd = contentStart + keyword.length();
                SpannableStringBuilder builder = SpanUtils.highlight(text, contentStart, contentEnd, getContext().getResources().getColor(R.color.colorAccent));
                s = builder;
                // 添加属性,标记字体大小
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17, true);
                builder.setSpan(sizeSpan, contentStart, contentEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                // A matching row shows the highlighted text; a row that does not match shows the
                // plain text.
                helper.setText(R.id.tv_topicName, s);
            }
            else {
                // With a keyword that does not match, the row still shows the wrapped name,
                // without styling.
                helper.setText(R.id.tv_topicName, text);
            }
        }
        else{
            s = "#" + item.getName() + "#";
            helper.setText(R.id.tv_topicName, s);
        }

        // The add label is shown only when the keyword is non-empty, the name equals it exactly
        // and the uri equals this fixed literal. Every other row hides it, which also resets
        // reused holders.
        if(!keyword.equals("") && item.getName() != null && item.getName().equals(keyword) && item.getUri() != null && item.getUri().equals("FAKEURI20220520")){
            helper.getView(R.id.tv_topicAdd).setVisibility(View.VISIBLE);
        }
        else{
            helper.getView(R.id.tv_topicAdd).setVisibility(View.GONE);
        }

        // Status 16 or higher hides both labels and overrides the add-label choice above. Below
        // 16, the uri is compared with the uri_fake string resource rather than the literal above.
        // A match hides the reviewing label and sets the add label's text, leaving its visibility
        // as chosen earlier.
        if(item.getStatus() >= 16){
            helper.getView(R.id.tv_reviewing).setVisibility(View.GONE);
            helper.getView(R.id.tv_topicAdd).setVisibility(View.GONE);
        }
        else if(item.getUri() != null && item.getUri().equals(mContext.getResources().getString(R.string.uri_fake))){
            helper.getView(R.id.tv_reviewing).setVisibility(View.GONE);
            helper.setText(R.id.tv_topicAdd, "点击添加新专题");
        }
        else{
            // Any other row below status 16 shows the reviewing label. The add label keeps the
            // visibility chosen earlier.
            helper.getView(R.id.tv_reviewing).setVisibility(View.VISIBLE);
        }

        ImageView iv = helper.getView(R.id.iv_topicBg);
        String thumbnail = item.getThumbnail();
        // A thumbnail that is null, empty or the text "null" falls back to the uri, which may
        // itself be null.
        if(thumbnail == null || thumbnail.equals("") || thumbnail.equals("null")){
            thumbnail = item.getUri();
        }

        // There are three image cases. A real address is fetched with a User-Agent header of
        // "android" and shows thumbnail2 if the load fails. The fixed literal shows the new-topic
        // icon. Null or empty shows the default topic icon.
        if(thumbnail != null && !thumbnail.equals("") && !thumbnail.equals("FAKEURI20220520")){
            String url = thumbnail;
            GlideUrl avatarUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("User-Agent", "android")
                    .build());

            RequestBuilder<Drawable> db = Glide.with(mContext).load(avatarUrl).error(R.mipmap.app_icon_topic_thumbnail2);
            // CenterCrop runs before RoundedCorners, so the 20-pixel corner radius is cut from the
            // already cropped image.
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
    /**
     * Does not refresh rows. convert calls keyword.equals, so null must not be passed.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

}
