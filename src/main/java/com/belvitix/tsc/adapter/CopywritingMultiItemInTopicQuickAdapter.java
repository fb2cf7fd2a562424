/*
 * Binds the rows of a RecyclerView list of copywriting posts shown inside a topic page. Each row
 * gets one of several layouts, chosen by the entity's view type: post text, counters, an author
 * block, an image grid, a native express ad, or a subscribe footer. convert dispatches each row,
 * and text rows go through bindCommonFields, which sets the text, turns #topic# and @name runs
 * into clickable spans, then fills the like, save and copy buttons. The Context passed to the
 * constructor serves Glide, toasts and intents, and is the LifecycleOwner for the mention-click
 * request.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingItem;
import com.solvatec.net.Entity.CopywritingMultiItemEntity;
import com.solvatec.net.net.ApiObserver;
import com.solvatec.net.net.Response;
import com.brameza.core.tools.ToastUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.LinkmanActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.tools.CopywritingMultiItemLinkSpan;
import com.belvitix.tsc.tools.DensityUtils;
import com.belvitix.tsc.tools.ImageViewGroupLayout;
import com.belvitix.tsc.tools.SpUtil;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Multi-type adapter: the int view type of each CopywritingMultiItemEntity picks the layout
 * registered in the constructor and the branch taken in convert.
 */
public class CopywritingMultiItemInTopicQuickAdapter extends BaseMultiItemQuickAdapter<CopywritingMultiItemEntity, BaseViewHolder> {

    /**
     * Matches a hash sign, one or more characters that are not hash signs, then a closing hash, so
     * "#早安#" is one match and "##" is none.
     */
    private static final Pattern topicPattern = Pattern.compile("#[^#]+#");
    private static final Pattern mentionPattern = Pattern.compile("@[\\u4e00-\\u9fa5a-zA-Z0-9_-]{2,30}");
    /**
     * Id of the topic page hosting this list; a topic link whose id equals it shows a toast
     * instead of opening the same page again.
     */
    private int currentTopicId = 0;
    /**
     * Context from the constructor. The mention click casts it to LifecycleOwner, so it must be an
     * Activity or other lifecycle owner whenever a mention can be tapped.
     */
    private Context context;
    /**
     * Reusable buffer shared by every image row; bindImages clears and refills it on each call.
     */
    private List<String> imageUrls = new ArrayList<>();

    /**
     * Registers the layouts: 1 text only, 2 text with images, 3 text with author, 4 text with
     * author and images, 90 express ad, 99 "more" footer. A view type without a layout here cannot
     * be inflated by the base adapter.
     */
    public CopywritingMultiItemInTopicQuickAdapter(Context context, @Nullable List<CopywritingMultiItemEntity> data, int currentTopicId) {
        super(data);
        this.context = context;
        this.currentTopicId = currentTopicId;
        addItemType(1, R.layout.item_copywriting_intopic_text);
        addItemType(2, R.layout.item_copywriting_intopic_text_image);
        addItemType(3, R.layout.item_copywriting_intopic_text_author);
        addItemType(4, R.layout.item_copywriting_intopic_text_author_image);
        addItemType(90, R.layout.item_ad_express);
        addItemType(99, R.layout.item_copywriting_more);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CopywritingMultiItemEntity item) {
        Object obj = item.getItem();
        if (obj == null) return;
        switch (holder.getItemViewType()) {
            case 1:
                // Plain text row: content, optional subtitle, links and the three action counters,
                // all done by bindCommonFields.
                CopywritingItem t_item = (CopywritingItem) obj;
                bindCommonFields(holder, t_item);
                break;
            case 2:
                CopywritingItem ti_item = (CopywritingItem) obj;
                bindCommonFields(holder, ti_item);
                bindImages(holder, ti_item);
                break;
            case 3:
                CopywritingItem ta_item = (CopywritingItem) obj;
                bindCommonFields(holder, ta_item);
                // Author rows add the nickname, the avatar and a follow label on top of the common
                // fields.
                holder.setText(R.id.tv_authNickname, ta_item.getAuthor_name());
                bindAuthorAvatar(holder, ta_item);
                // A followed author gets "已关注" in colorTextc4, otherwise "关注" in colorAccent. Both
                // text and color are set in each branch, so a recycled holder never keeps the
                // previous row's state.
                if (ta_item.isFellow()) {
                    holder.setText(R.id.tv_followMe, "已关注");
                    holder.setTextColorRes(R.id.tv_followMe, R.color.colorTextc4);
                } else {
                    holder.setText(R.id.tv_followMe, "关注");
                    holder.setTextColorRes(R.id.tv_followMe, R.color.colorAccent);
                }
                break;
            case 4:
                CopywritingItem tai_item = (CopywritingItem) obj;
                bindCommonFields(holder, tai_item);
                holder.setText(R.id.tv_authNickname, tai_item.getAuthor_name());
                //头像显示处理
                bindAuthorAvatar(holder, tai_item);

                if (tai_item.isFellow()) {
                    holder.setText(R.id.tv_followMe, "已关注");
                    holder.setTextColorRes(R.id.tv_followMe, R.color.colorTextc4);
                } else {
                    holder.setText(R.id.tv_followMe, "关注");
                    holder.setTextColorRes(R.id.tv_followMe, R.color.colorAccent);
                }

                // Images are bound last, after the author block, from the item's thumbnail list.
                bindImages(holder, tai_item);
                break;
            case 5:
                //只更新关注状态
                if (((CopywritingItem) obj).isFellow()) {
                    holder.setText(R.id.tv_followMe, "已关注");
                    holder.setTextColorRes(R.id.tv_followMe, R.color.colorTextc4);
                } else {
                    holder.setText(R.id.tv_followMe, "关注");
                    holder.setTextColorRes(R.id.tv_followMe, R.color.colorAccent);
                }
                break;
            case 90:
                // The ad row keeps one container, emptied first so a recycled holder never shows
                // two ads.
                ViewGroup container = (ViewGroup) holder.getView(R.id.express_ad_container);
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                NativeExpressADView adItem = (NativeExpressADView) item.getItem();
                // An Android View may have only one parent, and addView throws if the ad view is
                // still attached to a container from an earlier bind. It is detached here first.
                if (adItem.getParent() != null) {
                    ((ViewGroup) adItem.getParent()).removeView(adItem);
                }
                container.addView(adItem);
                // render() is called after the ad view is attached to the container.
                adItem.render();
                break;
            case 99:
                CopywritingItem more_item = (CopywritingItem) obj;
                bindMoreFooter(holder, more_item);
                break;
        }
    }

    /**
     * 文字的渐变色
     */
    private void bindMoreFooter(@NonNull BaseViewHolder holder, CopywritingItem more_item) {
        // Builds the footer label from the item count: with getItem_num() returning 25 the text
        // reads "订阅专题查看全部（25条）文案". The label text must be set before the gradient, which measures
        // its length.
        int itemNum = more_item.getItem_num();
        TextView tv_more = holder.findView(R.id.tv_more);
        tv_more.setText("订阅专题查看全部（" + itemNum + "条）文案");

        applyTextGradient(tv_more);
    }

    private void applyTextGradient(TextView textView) {
        // Gradient from orange to pink, defined by two stops at positions 0 and 1.
        int colorStart = Color.parseColor("#F4B238");
        int colorEnd = Color.parseColor("#FE2C54");
        int[] ARGB = {colorStart, colorEnd};
        //获取该tv画笔
        TextPaint tp = textView.getPaint();
        float[] position = {0, 1};
        //字宽高
        float tv_line_width = tp.getTextSize() * textView.getText().length();
        float line_heigt = textView.getLineHeight();
        //颜色渐变分布
        LinearGradient linargra = new LinearGradient(0,
                0,
                tv_line_width,
                line_heigt,
                ARGB,
                position,
                Shader.TileMode.MIRROR);
        // The shader is set on the TextView's own paint, so it stays on that view until another
        // shader replaces it; invalidate() redraws with it.
        tp.setShader(linargra);
        textView.invalidate();
    }

    /**
     * “更多”文字的点击监听（空实现）
     */
    private void bindMoreClick(@NonNull BaseViewHolder holder, CopywritingItem item) {
        TextView tv_more = holder.findView(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * 文案图片
     */
    private void bindImages(@NonNull BaseViewHolder holder, CopywritingItem item) {
        // The image group receives the post id, author id, URL list and the width and height
        // reported by the item.
        ImageViewGroupLayout ivgl = holder.getView(R.id.vg_images);
        // The shared list is cleared before each fill so URLs from the previously bound row are
        // not carried over.
        if (imageUrls.size() > 0) imageUrls.clear();
        // getCard_res_thumbnail() and its image list must be non-null here; setImages is called
        // only when the list has at least one URL.
        if (!item.getCard_res_thumbnail().getVrs_image().isEmpty()) {
            imageUrls.addAll(item.getCard_res_thumbnail().getVrs_image());
            ivgl.setImages(item.getId(), item.getAuthor_id(), imageUrls, item.getWidth(), item.getHeight());
        }
    }

    /**
     * 复制按钮
     */
    private void bindCopyCount(@NonNull BaseViewHolder holder, CopywritingItem item) {
        // Counts of 10000 or more are shown in units of 10000 with one decimal and a "w" suffix:
        // 12345 becomes "1.2w". Zero shows the word "复制" instead of a number, and any other value
        // is printed as is, e.g. 9999.
        String strCopy = item.getCopy_times() >= 10000 ? (String.format("%.1fw", item.getCopy_times() / 10000.0)) :
                item.getCopy_times() == 0 ? "复制" : String.valueOf(new StringBuilder().append(item.getCopy_times()));
        holder.setText(R.id.tv_copy, strCopy);
    }

    /**
     * 收藏按钮
     */
    private void bindSaveState(@NonNull BaseViewHolder holder, CopywritingItem item) {
        // Save state: any non-zero getMySaved() counts as saved.
        ImageView ivSave = holder.getView(R.id.iv_save);
        int normalColorId = R.color.black;
        // Saved posts use the solid icon tinted colorYellow and a yellow label; otherwise the
        // outline icon and label are black. The tint is set in both branches so recycled views are
        // reset.
        if (item.getMySaved() != 0) {
            ivSave.setImageResource(R.drawable.icon_save_solid);
            ivSave.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), R.color.colorYellow, null)));
            normalColorId = R.color.colorYellow;
        } else {
            ivSave.setImageResource(R.drawable.icon_save);
            ivSave.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), R.color.black, null)));
        }

        holder.setTextColorRes(R.id.tv_save, normalColorId);
        // Same formatting rule as the copy count, with "收藏" shown for zero saves.
        String strSave = item.getSave_times() >= 10000 ? (String.format("%.1fw", item.getSave_times() / 10000.0)) :
                item.getSave_times() == 0 ? "收藏" : String.valueOf(new StringBuilder().append(item.getSave_times()));
        holder.setText(R.id.tv_save, strSave);
    }

    /**
     * 点赞按钮
     */
    private void bindLikeState(@NonNull BaseViewHolder holder, CopywritingItem item) {
        // Like state: any non-zero getMyThumbed() counts as liked.
        ImageView ivLike = holder.getView(R.id.iv_like);
        int normalColorId = R.color.black;
        // Liked posts get the solid icon tinted colorAccent and an accent-colored label; otherwise
        // the outline icon and label are black.
        if (item.getMyThumbed() != 0) {
            ivLike.setImageResource(R.drawable.icon_like_solid);
            ivLike.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), R.color.colorAccent, null)));

            normalColorId = R.color.colorAccent;
        } else {
            ivLike.setImageResource(R.drawable.icon_like);
            ivLike.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), R.color.black, null)));
        }
        holder.setTextColorRes(R.id.tv_like, normalColorId);
        // Same formatting as the other counters, with "点赞" shown for zero likes.
        String strLike = item.getLike_times() >= 10000 ? (String.format("%.1fw", item.getLike_times() / 10000.0)) :
                item.getLike_times() == 0 ? "点赞" : String.valueOf(new StringBuilder().append(item.getLike_times()));
        holder.setText(R.id.tv_like, strLike);
    }

    /**
     * 作者头像
     */
    private void bindAuthorAvatar(@NonNull BaseViewHolder holder, CopywritingItem item) {
        // Starts from getAvatar(). When getAvatar_id() is non-zero, the thumbnail is preferred,
        // then the full URI. Null, empty and the literal text "null" are all skipped, so with a
        // thumbnail of "null" and a non-empty URI the URI is loaded.
        ImageView ivAuthImg = holder.getView(R.id.iv_authImg);
        String avatarUrl = item.getAvatar();
        //优先显示缩略图
        if (item.getAvatar_id() != 0) {
            String thumbSrc = item.getThumbnail();
            String src = item.getUri();
            if (thumbSrc != null && !thumbSrc.equals("") && !thumbSrc.equals("null")) {
                avatarUrl = thumbSrc;
            } else if (src != null && !src.equals("") && !src.equals("null")) {
                avatarUrl = src;
            }
        }
        if (avatarUrl == null || avatarUrl.equals("")) { // no avatar yet: the placeholder (GlideUrl refuses "")
            ivAuthImg.setImageResource(R.mipmap.my_person);
            return;
        }
        // Sends a fixed "android" User-Agent header. The image is center-cropped, then its corners
        // are rounded by 20 dp converted to pixels; the placeholder shows while it loads.
        GlideUrl imageUrl = new GlideUrl(avatarUrl, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        Glide.with(context).load(imageUrl)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(context, 20.0F))))
                        .placeholder(R.mipmap.my_person)
                        .into(ivAuthImg);
    }

    /**
     * 字段绑定
     */
    private void bindCommonFields(@NonNull BaseViewHolder holder, CopywritingItem item) {
        //发布时间
        holder.setText(R.id.tv_releaseTime, item.getCreate_time());
        //文案内容
        String content = item.getName();
        // The content is set on the TextView first, because the spannable below is built from
        // getText().
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(content);
        //文案补充字段
        TextView tvSource = holder.getView(R.id.tv_source);
        // The subtitle view is shown only for a non-null, non-empty subname and hidden otherwise,
        // so recycled rows do not keep an old subtitle.
        if (item.getSubname() != null && !item.getSubname().equals("")) {
            holder.setText(R.id.tv_source, item.getSubname());
            tvSource.setVisibility(View.VISIBLE);
        } else {
            tvSource.setVisibility(View.GONE);
        }
        //解析截取@和#标签及添加对应的行为
        SpannableString spannableString = new SpannableString(tvContent.getText());
        // Topics are processed before mentions; the two regexes cannot overlap, since one needs a
        // leading '#' and the other '@'.
        linkifyTopics(tvContent, spannableString, topicPattern, item);
        linkifyMentions(tvContent, spannableString, mentionPattern, item);

        //点赞
        bindLikeState(holder, item);
        //储存
        bindSaveState(holder, item);
        //复制
        bindCopyCount(holder, item);
    }


    /**
     * 为匹配到的@用户名设置TextView的链接
     * params: tv TextView对象
     * params: spannableString SpannableString字符串
     * params: pattern 正则表达式
     */
    public void linkifyMentions(TextView tv, SpannableString spannableString, Pattern pattern, CopywritingItem copywritingItem) {
        // Each regex match is resolved against the item's parallel lists at_ids and at_linkmans. A
        // link is made only when both lists are non-null, non-empty and the same size.
        Matcher matcher = pattern.matcher(spannableString.toString());
        boolean flag = spannableString.toString().contains("讲台三尺");
        if (flag) {
            String text = spannableString.toString();
        }
        while (matcher.find()) {
            String aString = matcher.group();
            if ("".equals(aString)) {
                continue;
            }
            //开始位置
            int start = spannableString.toString().indexOf(aString);
            //结束位置
            int end = start + aString.length();

            List<String> at_ids = null;
            List<String> at_linkman_names = null;
            at_ids = copywritingItem.getAt_ids();
            if (at_ids!=null && at_ids.size()>0&&copywritingItem.getAt_linkmans() != null && copywritingItem.getAt_linkmans().size() == at_ids.size()) {
                at_linkman_names = copywritingItem.getAt_linkmans();
            }
            // Without a usable id and name pair, the match stays plain text.
            if (at_linkman_names == null) continue;

            for (int i = 0; i < at_ids.size(); i++) {
                String userName = at_linkman_names.get(i);
                // Pairs by index: the match "@Lily" links to at_ids[i] when at_linkmans[i] is
                // "Lily". Because the regex is greedy, "@Lily你好" does not equal "@Lily" and gets
                // no link.
                if (userName == null || !aString.equals("@" + userName)) continue;

                final String finalUserId = at_ids.get(i);
                SpanClickCallback spanClickCallback = new SpanClickCallback() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Mention links use the orgTopic color without underline, resolved through
                        // the adapter's getContext().
                        ds.setColor(ResourcesCompat.getColor(hostContextForColor(CopywritingMultiItemInTopicQuickAdapter.this).getResources(), R.color.orgTopic, null));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick2() {
                        // Sends the stored token (default "" when absent), the id parsed as an int
                        // and the tag "visitme". parseInt throws if the id is not numeric. The
                        // result is observed on the constructor context cast to LifecycleOwner.
                        ApiRequests.checkPersonality(SpUtil.get("TAG_TOKEN", ""), Integer.parseInt(finalUserId), "visitme")
                                .observe((LifecycleOwner) getAdapterContext(CopywritingMultiItemInTopicQuickAdapter.this),
                                        new ApiObserver<Boolean>() {
                                            @Override
                                            public void onFailure(int errCode, String errMessage) {
                                                ToastUtils.showLongCenterToast(getAdapterContext(CopywritingMultiItemInTopicQuickAdapter.this), "获取用户数据失败，请重试！");
                                            }

                                            @Override
                                            public void onSuccess(Response<Boolean> response) {
                                                // True opens LinkmanActivity with the user id. The
                                                // extra isFellow is the follow flag of the post's
                                                // author on this item, not of the mentioned user.
                                                // False shows a toast saying the user is
                                                // unavailable, and a null response or null data
                                                // shows an error toast.
                                                if (response != null && response.getData() != null) {
                                                    if (response.getData()) {
                                                        //进入联系人页面
                                                        Intent intent = new Intent(getAdapterContext(CopywritingMultiItemInTopicQuickAdapter.this), LinkmanActivity.class);
                                                        intent.putExtra("user_id", Integer.parseInt(finalUserId));
                                                        intent.putExtra("isFellow", copywritingItem.isFellow());
                                                        getAdapterContext(CopywritingMultiItemInTopicQuickAdapter.this).startActivity(intent);
                                                    } else {
                                                        ToastUtils.showLongCenterToast(getAdapterContext(CopywritingMultiItemInTopicQuickAdapter.this), "用户闭关中，敬请期待！");
                                                    }
                                                } else {
                                                    ToastUtils.showLongCenterToast(getAdapterContext(CopywritingMultiItemInTopicQuickAdapter.this), "用户状态异常，请重试！");
                                                }
                                            }
                                        });
                    }
                };

                // One span per matching name index; it is added to the same shared spannable.
                CopywritingMultiItemLinkSpan mentionsSpan = new CopywritingMultiItemLinkSpan(spanClickCallback);
                setClickableSpan(tv, spannableString, start, end, mentionsSpan);
            }

        }
    }

    /**
     * 为匹配到的#话题#设置TextView的链接
     * params: tv TextView对象
     * params: spannableString SpannableString字符串
     * params: pattern 正则表达式
     */
    public void linkifyTopics(TextView tv, SpannableString spannableString, Pattern pattern, CopywritingItem copywritingItem) {
        // Same pairing scheme as mentions, using topic_ids and topic_names, with "#" + name + "#"
        // compared against the match.
        Matcher matcher = pattern.matcher(spannableString.toString());
        while (matcher.find()) {

            String aString = matcher.group();
            if ("".equals(aString)) {
                continue;
            }
            //开始位置
            int start = spannableString.toString().indexOf(aString);
            //结束位置
            int end = start + aString.length();

            List<String> topic_ids = null;
            List<String> topic_names = null;
            topic_ids = copywritingItem.getTopic_ids();
            if (topic_ids!=null && topic_ids.size()>0&&copywritingItem.getTopic_names() != null && copywritingItem.getTopic_names().size() == topic_ids.size()) {
                topic_names = copywritingItem.getTopic_names();
            }
            if (topic_names == null) continue;

            for (int i = 0; i < topic_ids.size(); i++) {
                String topicName = topic_names.get(i);
                if (topicName == null || !aString.equals("#" + topicName + "#")) continue;
                String topicId = topic_ids.get(i);

                //获取对应位置的图片Url
                List<String> bgUrls = copywritingItem.getTopic_bgurls();
                // Background URLs and view counts are read at the same index i. Both lists must
                // therefore be non-null and at least as long as topic_ids.
                String topicBgurl = bgUrls.get(i);

                //获取对应位置的浏览次数
                int topicViews = copywritingItem.getView_times().get(i);

                // Copies captured by the click callback below so it holds this match's values.
                final String finalTopicId = topicId;
                final String finalTopicName = topicName;
                final String finalTopicBgurl = topicBgurl;
                final int finalTopicViews = topicViews;
                SpanClickCallback spanClickCallback = new SpanClickCallback() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Topic links also use orgTopic without underline, resolved through
                        // getContext().
                        ds.setColor(ResourcesCompat.getColor(hostContext(CopywritingMultiItemInTopicQuickAdapter.this).getResources(), R.color.orgTopic, null));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick2() {
                        // Compares as strings: with currentTopicId 12 and topic id "12" it toasts
                        // "已在专题中..." and opens nothing.
                        if (finalTopicId.equals(String.valueOf(new StringBuilder().append(getCurrentTopicId(CopywritingMultiItemInTopicQuickAdapter.this))))) {
                            ToastUtils.showLongCenterToast(getAdapterContext(CopywritingMultiItemInTopicQuickAdapter.this), "已在专题中...");
                            return;
                        }
                        // Opens the topic page with the id parsed to int, the name, the background
                        // URL (or "" when null), the view count, and new_created set to false.
                        Intent intent = new Intent(getAdapterContext(CopywritingMultiItemInTopicQuickAdapter.this), CopywritingTopicActivity.class);
                        intent.putExtra("topic_id", Integer.parseInt(finalTopicId));
                        intent.putExtra("topic_name", finalTopicName);
                        if (finalTopicBgurl != null) {
                            intent.putExtra("topic_bgurl", finalTopicBgurl);
                        } else {
                            intent.putExtra("topic_bgurl", "");
                        }
                        intent.putExtra("view_times", finalTopicViews);
                        intent.putExtra("new_created", false);

                        getAdapterContext(CopywritingMultiItemInTopicQuickAdapter.this).startActivity(intent);
                    }
                };

                CopywritingMultiItemLinkSpan mentionsSpan = new CopywritingMultiItemLinkSpan(spanClickCallback);
                setClickableSpan(tv, spannableString, start, end, mentionsSpan);
            }

        }
    }
    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the span to exactly start..end. LinkMovementMethod is what
     * routes taps in the TextView to clickable spans, so links would not respond without it.
     */
    public void setClickableSpan(TextView tv, SpannableString spannableString, int start, int end, CopywritingMultiItemLinkSpan mentionsSpan) {
        spannableString.setSpan(mentionsSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns the Context passed to the constructor, used for toasts, intents and the request's
     * lifecycle.
     */
    public static Context getAdapterContext(CopywritingMultiItemInTopicQuickAdapter adapter) {
        return adapter.context;
    }
    /**
     * Returns the base adapter's getContext(), used only to resolve the mention link color.
     */
    public static Context hostContextForColor(CopywritingMultiItemInTopicQuickAdapter copywritingMultiItemAdapter) {
        return copywritingMultiItemAdapter.getContext();
    }
    /**
     * Exposes currentTopicId to the topic click callback.
     */
    public static int getCurrentTopicId(CopywritingMultiItemInTopicQuickAdapter copywritingMultiItemAdapter) {
        return copywritingMultiItemAdapter.currentTopicId;
    }

    /**
     * Returns the base adapter's getContext(), used to resolve the topic link color.
     */
    public static Context hostContext(CopywritingMultiItemInTopicQuickAdapter topicMultiItemAdapter) {
        return topicMultiItemAdapter.getContext();
    }
    /**
     * Passed to each CopywritingMultiItemLinkSpan built here. In this file every implementation
     * styles the link in updateDrawState and puts the navigation in onClick2.
     */
    public static interface SpanClickCallback{
        void onClick2();

        void updateDrawState(TextPaint ds);
    }

}
