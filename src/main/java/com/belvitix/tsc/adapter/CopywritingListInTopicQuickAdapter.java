/*
 * Binds the rows of a list tied to one topic id, where each row's card_type picks between a
 * text-only layout and an image layout that share one item view. For each row, convert first sets
 * the clip text and turns any #topic# tag or @name mention found in the item's parallel id and
 * name lists into a coloured, tappable span on one SpannableString. It then fills the author
 * header, avatar, like, save and copy labels for the chosen layout. Tapping a topic opens that
 * topic's page unless its id equals the adapter's own topic id. Tapping a mention first asks the
 * server whether the user may be visited, then opens their page or shows a message. The span
 * callbacks reach the adapter's context and topic id through static accessors, and the mention
 * check needs the constructor context to be a LifecycleOwner.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingItem;
import com.solvatec.net.net.ApiObserver;
import com.solvatec.net.net.Response;
import com.brameza.core.tools.ToastUtils;
import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.LinkmanActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.tools.DensityUtils;
import com.belvitix.tsc.tools.ImageViewGroupLayout;
import com.belvitix.tsc.tools.CopywritingListLinkSpan;
import com.belvitix.tsc.tools.SpUtil;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Item views are recycled, so convert sets or resets every view each card type shows. Counts of
 * 10000 or more are written in units of ten thousand with one decimal and a trailing w, so 12345
 * becomes 1.2w.
 */
public class CopywritingListInTopicQuickAdapter extends BaseQuickAdapter<CopywritingItem, BaseViewHolder> {

    //匹配话题
    private static final Pattern topicPattern = Pattern.compile("#[^#]+#");
    //匹配@某人
    private static final Pattern mentionPattern = Pattern.compile("@[\\u4e00-\\u9fa5a-zA-Z0-9_-]{2,30}");

    /**
     * Context given at construction; span click handlers use it to start activities and show
     * toasts, and mention clicks also cast it to LifecycleOwner to observe the request.
     */
    private Context context;
    /**
     * Id of the adapter's own topic; a tapped topic tag whose id string equals it only shows a
     * toast. Stays 0 unless the constructor sets it.
     */
    private int topicId = 0;

    private boolean hasExtraData;
    /**
     * Single list reused across binds: each image card clears it and refills it with that card's
     * image addresses before handing it to the image group.
     */
    private List<String> thumbnails = new ArrayList<>();

    /**
     * Inflates item_copywriting_intopic for every row whatever its card type; data may be null and
     * is passed straight to the base adapter.
     */
    public CopywritingListInTopicQuickAdapter(Context context, @Nullable List<CopywritingItem> data, int topic_id) {
        super(R.layout.item_copywriting_intopic, data);
        this.context = context; this.topicId = topic_id;
    }

    private void findViews(BaseViewHolder holder) {
        LinearLayout llCopy = holder.getView(R.id.ll_copy);
        TextView tvCopyWritingClip = holder.getView(R.id.tv_copywriting_clip);
    }

    /**
     * Called by the base adapter for each bound row; the spans are built before the card_type
     * switch because both layouts share the same clip text view.
     */
    @Override
    public void convert(BaseViewHolder helper, CopywritingItem item) {
        LinearLayout topLayout = helper.getView(R.id.ll_cpyAuthor);
        TextView tvCopyWritingClip = helper.getView(R.id.tv_copywriting_clip);
        LinearLayout profileLayout = helper.getView(R.id.vg_profile);
        LinearLayout toolBarPure = helper.getView(R.id.vg_pureTxt);
        ImageView ivAuthImg = helper.getView(R.id.iv_authImg);
        ImageView ivLike = helper.getView(R.id.iv_like);
        ImageView ivThumb = helper.getView(R.id.iv_save);
        LinearLayout profileLayout3 = helper.getView(R.id.vg_profile3);
        ImageViewGroupLayout ivgLayout = helper.getView(R.id.imagesViewGroup);
        LinearLayout toolBarWithImages = helper.getView(R.id.vg_withPic);
        ImageView ivLike2 = helper.getView(R.id.iv_like2);
        ImageView ivThumb2 = helper.getView(R.id.iv_save2);

        tvCopyWritingClip.setText(item.getName());
        // The text view's own text is copied into the SpannableString, so both span passes attach
        // to one object and each later setText shows the spans from both.
        SpannableString str = new SpannableString(tvCopyWritingClip.getText());
        // Topic spans go first and mentions are added to the same string; when neither pattern
        // finds a listed name, the plain text set above stays as it is.
        applyTopicSpans(tvCopyWritingClip, str, topicPattern, item);
        applyMentionSpans(tvCopyWritingClip, str, mentionPattern, item);

        // The author row is shown only for a non-null, non-empty subname; otherwise it is hidden,
        // so a recycled row does not keep another card's name.
        if (null != item.getSubname() && !item.getSubname().equals("")) {
            helper.setText(R.id.tv_copywriting_author, item.getSubname());
            topLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout.setVisibility(View.GONE);
        }

        // Type 1 is the text-only layout with the plain toolbar; type 2 adds the image group and
        // its own toolbar. Any other value leaves every visibility as the recycled view had it.
        switch (item.getCard_type()) {
            case 1:
                toolBarPure.setVisibility(View.VISIBLE);
                ivgLayout.setVisibility(View.GONE);
                toolBarWithImages.setVisibility(View.GONE);

                // With an author name, the compact header shows the name, time and avatar; without
                // one, the other header shows only the creation time.
                if (null != item.getAuthor_name() && !item.getAuthor_name().equals("")) {
                    profileLayout.setVisibility(View.GONE);
                    helper.setText(R.id.tv_auth3, item.getAuthor_name());
                    helper.setText(R.id.tv_release_time, item.getCreate_time());

                    // Same view id as ivAuthImg, so this is the avatar view fetched at the top of
                    // convert.
                    ImageView ivAuthImg2 = helper.getView(R.id.iv_authImg);
                    String imgUrl;
                    imgUrl = item.getAvatar();

                    // The address starts as getAvatar. When avatar_id is non-zero the thumbnail
                    // wins, else the uri, and the literal text null counts as empty. Example:
                    // avatar_id 5, thumbnail null and uri set gives the uri; if both are empty,
                    // getAvatar is kept.
                    if (item.getAvatar_id() != 0) {
                        String url1 = item.getThumbnail();
                        String url2 = item.getUri();
                        if (url1 == null || url1.equals("") || url1.equals("null")) {
                            if (url2 != null && !url2.equals("") && !url2.equals("null")) {
                                imgUrl = url2;
                            }
                        } else  {
                            imgUrl = url1;
                        }
                    }

                    if (imgUrl != null && !imgUrl.equals("")) {
                        // Each request carries a User-Agent header of android; the image is
                        // center-cropped, then rounded with a 20dp radius converted to pixels for
                        // this screen.
                        GlideUrl glideUrl = new GlideUrl(imgUrl, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
                        Glide.with(context).load(glideUrl)
                                .apply(new RequestOptions().transform(new CenterCrop(),
                                        new RoundedCorners(DensityUtils.dp2px(context, 20f))))
                                .placeholder(R.mipmap.my_person).into(ivAuthImg2);
                    } else {
                        // Clearing the Glide request stops a load started for an earlier card from
                        // landing in this recycled view after the placeholder is set.
                        Glide.with(context).clear(ivAuthImg2);
                        ivAuthImg2.setImageResource(R.mipmap.my_person);
                    }
                    profileLayout3.setVisibility(View.VISIBLE);
                } else {
                    profileLayout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_createTime, item.getCreate_time());
                    profileLayout3.setVisibility(View.GONE);
                }

                // A non-zero myThumbed means the viewer liked the card, giving a solid icon and
                // accent tint; otherwise the outline icon and gray tint. Icon tint and label
                // colour are both set, so neither keeps a recycled state.
                if (item.getMyThumbed()!= 0) {
                    helper.setImageResource(R.id.iv_like, R.drawable.icon_like_solid);
                    ivLike.setImageTintList(ColorStateList.valueOf(
                            ResourcesCompat.getColor(getContext().getResources(), R.color.colorAccent, null)));
                    helper.setTextColorRes(R.id.tv_like, R.color.colorAccent);
                }
                else {
                    helper.setImageResource(R.id.iv_like, R.drawable.icon_like);
                    ivLike.setImageTintList(ColorStateList.valueOf(
                            ResourcesCompat.getColor(getContext().getResources(), R.color.them_whiteground_graytab, null)));
                    helper.setTextColorRes(R.id.tv_like, R.color.them_whiteground_graytab);
                }
                // Like label: 10000 or more is divided by 10000 and printed with one decimal, so
                // 25800 gives 2.6w. Zero shows a fixed word instead of 0, and anything else prints
                // the plain number, such as 42.
                helper.setText(R.id.tv_like, item.getLike_times() >= 10000 ? String.format("%.1fw",
                        (double)item.getLike_times() / 10000) : item.getLike_times() == 0 ?
                        "\u70b9\u8d5e" : new StringBuilder().append("").append(item.getLike_times()).toString());
                // The saved state mirrors the like state, using the yellow colour when the viewer
                // has saved the card.
                if (item.getMySaved() != 0) {
                    helper.setImageResource(R.id.iv_save, R.drawable.icon_save_solid);
                    ivThumb.setImageTintList(ColorStateList.valueOf(
                            ResourcesCompat.getColor(getContext().getResources(), R.color.colorYellow, null)));
                    helper.setTextColorRes(R.id.tv_save, R.color.colorYellow);
                }
                else {
                    helper.setImageResource(R.id.iv_save, R.drawable.icon_save);
                    ivThumb.setImageTintList(ColorStateList.valueOf(
                            ResourcesCompat.getColor(getContext().getResources(), R.color.them_whiteground_graytab, null)));
                    helper.setTextColorRes(R.id.tv_save, R.color.them_whiteground_graytab);
                }
                // Same scale as the like label: 10000 gives 1.0w, 0 shows a fixed word and 9999
                // prints 9999.
                helper.setText(R.id.tv_save, item.getSave_times() >= 10000 ? String.format("%.1fw",
                        (double)item.getSave_times() / 10000) : item.getSave_times() == 0 ?
                        "\u6536\u85cf" : new StringBuilder().append("").append(item.getSave_times()).toString());
                // The copy count follows the same rules, written as an if/else instead of a nested
                // conditional.
                if (item.getCopy_times() >= 10000) helper.setText(R.id.tv_copy, String.format("%.1fw",
                        (double)item.getCopy_times() / 10000));
                else helper.setText(R.id.tv_copy, item.getCopy_times() == 0 ?
                        "\u590d\u5236" : new StringBuilder().append("").append(item.getCopy_times()).toString());
                break;
            case 2:
                // Image cards always use the compact header and the image toolbar, and hide the
                // text card's header and toolbar.
                profileLayout3.setVisibility(View.VISIBLE);
                ivgLayout.setVisibility(View.VISIBLE);
                toolBarWithImages.setVisibility(View.VISIBLE);
                profileLayout.setVisibility(View.GONE);
                toolBarPure.setVisibility(View.GONE);

                helper.setText(R.id.tv_release_time, item.getCreate_time());
                // A view recycled from a text card keeps that author, so the image card's bar is reset.
                helper.setText(R.id.tv_auth3, "");
                // The avatar request is cleared and the placeholder shown, so a picture loaded for
                // an earlier card cannot stay in this view.
                Glide.with(context).clear(ivAuthImg);
                ivAuthImg.setImageResource(R.mipmap.my_person);

                // The shared thumbnails list is emptied first, so this card's images are not added
                // after those of the previous image card.
                if (this.thumbnails.size() > 0) this.thumbnails.clear();
                // setData only runs when the card has a thumbnail resource; it gets the card id,
                // the author id, the refilled list and the card's width and height.
                if (item.getCard_res_thumbnail() != null) {
                    this.thumbnails.addAll(item.getCard_res_thumbnail().getVrs_image());
                    ivgLayout.setData(item.getId(), item.getAuthor_id(), thumbnails, item.getWidth(), item.getHeight());
                }
                // Same like, save and copy rules as the text card, but on the second toolbar's
                // views, and inactive icons and labels use black instead of gray.
                if (item.getMyThumbed()!= 0) {
                    helper.setImageResource(R.id.iv_like2, R.drawable.icon_like_solid);
                    ivLike2.setImageTintList(ColorStateList.valueOf(
                            ResourcesCompat.getColor(getContext().getResources(), R.color.colorAccent, null)));
                    helper.setTextColorRes(R.id.tv_like2, R.color.colorAccent);
                }
                else {
                    helper.setImageResource(R.id.iv_like2, R.drawable.icon_like);
                    ivLike2.setImageTintList(ColorStateList.valueOf(
                            ResourcesCompat.getColor(getContext().getResources(), R.color.black, null)));
                    helper.setTextColorRes(R.id.tv_like2, R.color.black);
                }
                helper.setText(R.id.tv_like2, item.getLike_times() >= 10000 ? String.format("%.1fw",
                        (double)item.getLike_times() / 10000) : item.getLike_times() == 0 ?
                        "\u70b9\u8d5e" : new StringBuilder().append("").append(item.getLike_times()).toString());
                if (item.getMySaved() != 0) {
                    helper.setImageResource(R.id.iv_save2, R.drawable.icon_save_solid);
                    ivThumb2.setImageTintList(ColorStateList.valueOf(
                            ResourcesCompat.getColor(getContext().getResources(), R.color.colorYellow, null)));
                    helper.setTextColorRes(R.id.tv_save2, R.color.colorYellow);
                }
                else {
                    helper.setImageResource(R.id.iv_save2, R.drawable.icon_save);
                    ivThumb2.setImageTintList(ColorStateList.valueOf(
                            ResourcesCompat.getColor(getContext().getResources(), R.color.black, null)));
                    helper.setTextColorRes(R.id.tv_save2, R.color.black);
                }
                helper.setText(R.id.tv_save2, item.getSave_times() >= 10000 ? String.format("%.1fw",
                        (double)item.getSave_times() / 10000) : item.getSave_times() == 0 ?
                        "\u6536\u85cf" : new StringBuilder().append("").append(item.getSave_times()).toString());
                if (item.getCopy_times() >= 10000) helper.setText(R.id.tv_copy2, String.format("%.1fw",
                        (double)item.getCopy_times() / 10000));
                else helper.setText(R.id.tv_copy2, item.getCopy_times() == 0 ?
                        "\u590d\u5236" : new StringBuilder().append("").append(item.getCopy_times()).toString());
                break;
        }

    }

    /**
     * 给匹配的文本加上样式并处理点击事件
     */
    public void applyTopicSpans(TextView textView, SpannableString str, Pattern pattern, CopywritingItem item) {
        // Scans the whole clip text for runs of one or more non-# characters between two # signs,
        // so "a #x# b #y#" yields "#x#" and then "#y#". A run becomes a span only if it equals a
        // listed topic name wrapped in #.
        Matcher topicMatcher = pattern.matcher(str.toString());
        while (topicMatcher.find()) {
            String text = topicMatcher.group();
            if (!"".equals(text)) {
                int start = str.toString().indexOf(text);
                // The span covers exactly the matched text; for "#x#" starting at index 2, it runs
                // from 2 to 5.
                int end = start + text.length();

                List<String> topicIds = item.getTopic_ids();
                if (topicIds != null && topicIds.size() > 0 && item.getTopic_names() != null && item.getTopic_names().size() == topicIds.size()) { //判断id数组是否为空，若有，判断话题名称数组是否为空且和id数组一致
                    List<String> topicNames = item.getTopic_names();

                    // Index i pairs an id with its name in topic_ids and topic_names, and the same
                    // index is read from topic_bgurls and view_times.
                    for (int i = 0; i < topicIds.size(); i++) {
                        String topicName = topicNames.get(i);
                        // Null names are skipped, and the comparison is exact and case-sensitive,
                        // so the tag #Food# does not match the name food.
                        if (topicName != null && text.equals("#" + topicName + "#")) {
                            final String topicId = topicIds.get(i);
                            final String topicBgUrl = item.getTopic_bgurls().get(i);
                            final int topicViewTimes = item.getView_times().get(i);
                            // 当前文本与某话题的id名称和话题名称匹配
                            CopywritingListLinkSpan linkSpan = new CopywritingListLinkSpan(new TextSpanCallback() {
                                @Override
                                public void applyStyle(TextPaint textPaint) {
                                    // Colours the span text with orgTopic and turns off the link
                                    // underline.
                                    textPaint.setColor(ResourcesCompat.getColor(
                                            getRecyclerContext(CopywritingListInTopicQuickAdapter.this).getResources(),
                                            R.color.orgTopic, null));
                                    textPaint.setUnderlineText(false);
                                }

                                @Override
                                public void onClick() {
                                    // The adapter's int id is made a string for the comparison:
                                    // with adapter id 12, a tag id of 12 only toasts, while a tag
                                    // id of 15 opens that topic.
                                    if (topicId.equals("" + getTopicIdOf(CopywritingListInTopicQuickAdapter.this))) { //若已处于当前专题，只提示不跳转
                                        ToastUtils.showLongCenterToast(getContextOf(CopywritingListInTopicQuickAdapter.this),
                                                "\u5df2\u5728\u4e13\u9898\u4e2d...");
                                        return;
                                    }
                                    // Opens the tapped topic's page with its id, name, background
                                    // address and view count. Topic ids must be decimal integers,
                                    // since Integer.parseInt throws on anything else.
                                    Intent intent = new Intent(getContextOf(CopywritingListInTopicQuickAdapter.this), CopywritingTopicActivity.class);
                                    intent.putExtra("topic_id", Integer.parseInt(topicId));
                                    intent.putExtra("topic_name", topicName);
                                    // A null background address is sent as an empty string, so the
                                    // extra is always present.
                                    if(null != topicBgUrl) intent.putExtra("topic_bgurl", topicBgUrl);
                                    else intent.putExtra("topic_bgurl", "");
                                    intent.putExtra("view_times", topicViewTimes);
                                    // new_created is sent as false for every topic opened from a
                                    // tag.
                                    intent.putExtra("new_created", false);
                                    getContextOf(CopywritingListInTopicQuickAdapter.this).startActivity(intent);
                                }
                            });

                            // Attaches the span and sets the text again, once for each topic that
                            // matches.
                            setClickSpan(textView, str, start, end, linkSpan);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds mention spans the same way topic spans are built, from the parallel at_ids and
     * at_linkmans lists, but a tap checks with the server before opening the user's page.
     */
    public void applyMentionSpans(TextView textView, SpannableString str, Pattern pattern, CopywritingItem item) {
        // Matches @ followed by 2 to 30 CJK ideographs, letters, digits, underscores or hyphens,
        // as many as possible. In "@ab_1 hi" it finds "@ab_1"; in "@abc" with the listed name ab
        // it finds "@abc", which fails the exact comparison below, so no span is made.
        Matcher matcher = pattern.matcher(str.toString());
        while (matcher.find()) {
            String text = matcher.group();
            if (!"".equals(text)) {
                int start = str.toString().indexOf(text);
                int end = start + text.length();

                List<String> atIds = item.getAt_ids();
                // Both lists must be present, non-empty and the same length, so index i always
                // pairs a user id with a display name.
                if (atIds != null && atIds.size() > 0 && item.getAt_linkmans() != null
                        && item.getAt_linkmans().size() == atIds.size()) {
                    List<String> atLinkmans = item.getAt_linkmans();

                    for (int i = 0; i < atIds.size(); i++) {
                        String linkmanName = atLinkmans.get(i);
                        if (linkmanName != null && text.equals("@" + linkmanName)) {
                            final String userId = atIds.get(i);

                            CopywritingListLinkSpan linkSpan = new CopywritingListLinkSpan(new TextSpanCallback() {
                                @Override
                                public void applyStyle(TextPaint textPaint) {
                                    textPaint.setColor(ResourcesCompat.getColor(getAdapterContext(CopywritingListInTopicQuickAdapter.this).getResources(), R.color.orgTopic, null));
                                    textPaint.setUnderlineText(false);
                                }

                                @Override
                                public void onClick() {
                                    // Sends the stored token (an empty string if none is kept
                                    // under TAG_TOKEN), the mentioned id parsed as an int, and the
                                    // fixed value visitme. The result is observed with the
                                    // constructor context, which must be a LifecycleOwner or the
                                    // cast throws.
                                    ApiRequests.checkPersonality(SpUtil.getString("TAG_TOKEN", ""),
                                            Integer.parseInt(userId), "visitme")
                                        .observe((LifecycleOwner) getContextOf(CopywritingListInTopicQuickAdapter.this), new ApiObserver<Boolean>() {
                                            @Override
                                            public void onFailure(int errcode, String errmsg) {
                                                // A failed request shows a retry message and stays
                                                // on the current page.
                                                ToastUtils.showLongCenterToast(getContextOf(CopywritingListInTopicQuickAdapter.this), "\u83b7\u53d6\u7528\u6237\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
                                            }

                                            @Override
                                            public void onSuccess(Response<Boolean> booleanResponse) {
                                                // There are three outcomes: true opens the user's
                                                // page, false shows one message, and a missing
                                                // response or missing data shows another.
                                                if (booleanResponse != null && booleanResponse.getData() != null) {
                                                    if (booleanResponse.getData()) {
                                                        Intent intent = new Intent(getContextOf(CopywritingListInTopicQuickAdapter.this), LinkmanActivity.class);
                                                        intent.putExtra("user_id", Integer.parseInt(userId));
                                                        // isFellow is read from the card item being bound,
                                                        // not from the server response.
                                                        intent.putExtra("isFellow", item.isFellow());
                                                        getContextOf(CopywritingListInTopicQuickAdapter.this).startActivity(intent);
                                                    }
                                                    else {
                                                        ToastUtils.showLongCenterToast(getContextOf(CopywritingListInTopicQuickAdapter.this),
                                                                "\u7528\u6237\u95ed\u5173\u4e2d\uff0c\u656c\u8bf7\u671f\u5f85\uff01");
                                                    }
                                                }
                                                else ToastUtils.showLongCenterToast(getContextOf(CopywritingListInTopicQuickAdapter.this),
                                                        "\u7528\u6237\u72b6\u6001\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5\uff01");
                                            }
                                        });
                                }
                            });

                            setClickSpan(textView, str, start, end, linkSpan);
                        }
                    }
                }
            }
        }
    }

    /**
     * 对匹配到的文字关联到某个点击事件
     */
    public void setClickSpan(TextView textView, SpannableString str, int start, int end, CopywritingListLinkSpan linkSpan) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside the
        // span.
        str.setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Setting the string again after each new span makes the text view show every span added
        // so far.
        textView.setText(str);
        // LinkMovementMethod routes taps on the text to the clickable spans in it; without it the
        // spans would be styled but would not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //供span回调访问适配器内部数据
    public static Context getContextOf(CopywritingListInTopicQuickAdapter adapter) {
        // Returns the constructor's context, which the click handlers use for toasts, intents and
        // lifecycle observation.
        return adapter.context;
    }
    public static int getTopicIdOf(CopywritingListInTopicQuickAdapter adapter) { return adapter.topicId; }
    /**
     * Both this and getAdapterContext return the base adapter's getContext rather than the
     * constructor context; the span styles use them to look up colours.
     */
    public static Context getRecyclerContext(CopywritingListInTopicQuickAdapter adapter) { return adapter.getContext();}
    public static Context getAdapterContext(CopywritingListInTopicQuickAdapter adapter) { return adapter.getContext();}

    /**
     * Callback each CopywritingListLinkSpan is built with; every span here supplies one
     * implementation for styling and one for taps.
     */
    public interface TextSpanCallback {
        /**
         * Gets the paint used to draw the span text; the implementations here set its colour and
         * turn off underlining.
         */
        void applyStyle(TextPaint textPaint);
        /**
         * Runs the tap action, which here is either topic navigation or the mention lookup.
         */
        void onClick();
    }
}
