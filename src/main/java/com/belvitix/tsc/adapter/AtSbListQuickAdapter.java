/*
 * Binds user rows with a nickname and a round avatar. If a keyword is set, the first match in the
 * nickname is coloured and enlarged. The avatar URL comes from the thumbnail, then the imported
 * uri, then the plain avatar field, with the app icon used when none is usable. setKeyword only
 * changes the field; rows show the new keyword when they are next bound.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.UserAtsbItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;
import com.belvitix.tsc.tools.SpanUtils;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class AtSbListQuickAdapter extends BaseQuickAdapter<UserAtsbItem, BaseViewHolder> {
    private Context context;
    /**
     * An empty keyword means no highlighting is done.
     */
    private String keyword = "";
    public AtSbListQuickAdapter(Context context, @Nullable List<UserAtsbItem> data) {
        super(R.layout.item_user, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserAtsbItem item) {
        CharSequence span;
        // 有筛选或搜索
        if (!keyword.equals("")) {
            // getNickname must not be null here, because contains is called on it.
            String user = item.getNickname();
            // user字符串包含关键字
            if (user.contains(keyword)) {
                // Only the first match is highlighted. Example: nickname "abcab" with keyword "ab"
                // gives start 0 and end 2.
                int start = user.indexOf(keyword);
                int end = start + keyword.length();
                span = SpanUtils.highlight(user, start, end
                        , getContext().getResources().getColor(R.color.colorAccent));
                ((SpannableStringBuilder) span).setSpan(new AbsoluteSizeSpan(17, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                baseViewHolder.setText(R.id.tv_nickname, span);
            } else {
                baseViewHolder.setText(R.id.tv_nickname, user);
            }
        } else {
            span = item.getNickname();
            baseViewHolder.setText(R.id.tv_nickname,span);
        }
        ImageView avatar = baseViewHolder.getView(R.id.iv_avatar);
        String str = item.getAvatar();
        // When avatar_id is non-zero, both thumbnail and uri must be non-null. The literal text
        // "null" is treated the same as empty. If both are unusable, the plain avatar value is
        // kept.
        if (item.getAvatar_id() != 0) {
            String thumbnail = item.getThumbnail();
            String import_uri = item.getUri();
            //选用头像路径
            if (!thumbnail.equals("") && !thumbnail.equals("null")) {
                str = thumbnail;
            } else {
                if (!import_uri.equals("") && !import_uri.equals("null")) {
                    str = import_uri;
                }
            }
        }
        // 加载头像图片
        RequestBuilder<Drawable> glide;
        // A 25dp corner radius rounds the avatar. The app icon is the placeholder and also the
        // fallback, drawn with the same crop and corners.
        if (!(str == null || str.equals(""))) {
            GlideUrl headerUrl = new GlideUrl(str, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
            glide = Glide.with(context).load(headerUrl)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(context, 25))))
                    .placeholder(R.mipmap.app_icon);
        } else {
            glide = Glide.with(context).load(R.mipmap.app_icon)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(context, 25))));
        }
        glide.into(avatar);
    }

    /**
     * Does not notify the adapter, so callers must refresh the list to re-bind the rows.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
