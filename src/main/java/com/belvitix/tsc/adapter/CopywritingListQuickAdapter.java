/*
 * Binds each copywriting item to one list row: its text, an optional author line, and either an
 * image card (card type 2) or a plain text card (card type 1) with like, save and copy counts. In
 * convert, the text is wrapped in a SpannableString that applyTopicSpans and then
 * applyMentionSpans decorate, and each linked match goes through applyClickableSpan, which re-sets
 * the text. Tapping a topic opens CopywritingTopicActivity directly. Tapping a mention first asks
 * the server through ApiRequests.checkPersonality whether the profile may be visited, then opens
 * LinkmanActivity or shows a toast. Click handlers reach the constructor's context through
 * contextOf, while span colours come from the adapter's getContext().
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.belvitix.tsc.tools.ListClickSpan;
import com.belvitix.tsc.tools.SpUtil;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every row uses the one layout R.layout.item_copywriting, and convert shows or hides its
 * containers per card type, so each case sets the visibility of the card containers again for a
 * recycled row.
 */
public class CopywritingListQuickAdapter extends BaseQuickAdapter<CopywritingItem, BaseViewHolder> {
    /**
     * Matches a topic between two hash signs with at least one non-hash character inside; for
     * "#Travel# and #Food#" the matcher finds "#Travel#", resumes after its closing sign and then
     * finds "#Food#", so " and " is never taken as a topic.
     */
    private static final Pattern topicPattern = Pattern.compile("#[^#]+#");
    private static final Pattern mentionPattern = Pattern.compile("@[\\u4e00-\\u9fa5a-zA-Z0-9_-]{2,30}");
    /**
     * One list reused by every image-card bind; it is emptied before each fill so URLs of a
     * previously bound item are not passed to the next image group.
     */
    private List<String> thumbnailUrls = new ArrayList<>();
    private boolean copyEnabled;
    /**
     * Context given to the constructor, used for Glide, intents and toasts; mention taps also cast
     * it to LifecycleOwner.
     */
    private Context context;

    /**
     * The context must be a LifecycleOwner, such as an activity, for mention taps to work, because
     * the click handler casts it when observing the request.
     */
    public CopywritingListQuickAdapter(Context context, @Nullable List<CopywritingItem> data) {
        super(R.layout.item_copywriting, data);
        this.context = context;
    }

    private void findCopyViews(BaseViewHolder holder) {
        LinearLayout ll_copy = holder.getView(R.id.ll_copy);
        TextView copy_clip = holder.getView(R.id.tv_copywriting_clip);
    }
    /**
     * Called for each row as it is bound: text and spans first, then the author line, then the
     * views of the item's card type.
     */
    @Override
    public void convert(BaseViewHolder helper, CopywritingItem item) {
        //助与者
        LinearLayout ll_cpyAuthor = helper.getView(R.id.ll_cpyAuthor);
        //文本文案片段
        TextView copywriting_clip = helper.getView(R.id.tv_copywriting_clip);
        //浏量、点赞、收藏、复制
        LinearLayout card1Dataview = helper.getView(R.id.vg_profile);
        LinearLayout card3View = helper.getView(R.id.vg_pureTxt);

        ImageView cardAuthorImg = helper.getView(R.id.iv_authImg);
        ImageView iv_like = helper.getView(R.id.iv_like);
        ImageView iv_save = helper.getView(R.id.iv_save);
        LinearLayout card2View = helper.getView(R.id.vg_profile3);
        ImageViewGroupLayout imagesGroup = helper.getView(R.id.imagesViewGroup);
        LinearLayout card3DataView = helper.getView(R.id.vg_withPic);
        ImageView iv_like2 = helper.getView(R.id.iv_like2);
        ImageView iv_save2 = helper.getView(R.id.iv_save2);
        String strCopywritingClip = item.getName();
        // The plain text is set first so a text with no topic or mention still shows; the span
        // methods only replace it when they find a match they can link.
        copywriting_clip.setText(strCopywritingClip);
        SpannableString spannableString;
            // Built from the view's current text and shared by both span methods, so spans added
            // for topics are kept when mentions are added.
            spannableString = new SpannableString(copywriting_clip.getText());

        // Topics are linked before mentions; both write into this same spannable, and each applied
        // span re-sets the text view with everything added so far.
        applyTopicSpans(copywriting_clip, spannableString, topicPattern, item);
        applyMentionSpans(copywriting_clip, spannableString, mentionPattern, item);
        // The author line shows only for a non-null, non-empty subname; otherwise it is hidden so
        // a recycled row does not keep a previous item's author.
        if(item.getSubname()!=null&&!item.getSubname().equals("")){
            helper.setText(R.id.tv_copywriting_author,item.getSubname());
            ll_cpyAuthor.setVisibility(View.VISIBLE);
        }else{
            ll_cpyAuthor.setVisibility(View.GONE);
        }
        // Only card types 1 and 2 have cases; any other value leaves every card container and
        // counter as this bind found it.
        switch (item.getCard_type()) {
            // card with pictures
            case 2:
                // Image card: the image group and its counter bar are shown, the text card's
                // containers hidden.
                card2View.setVisibility(View.VISIBLE);
                imagesGroup.setVisibility(View.VISIBLE);
                card3DataView.setVisibility(View.VISIBLE);
                card1Dataview.setVisibility(View.GONE);
                card3View.setVisibility(View.GONE);
                    helper.setText(R.id.tv_release_time, item.getCreate_time());
                // A view recycled from a text card keeps that author, so the image card's bar is reset.
                helper.setText(R.id.tv_auth3, "");
                // Clearing the Glide request cancels any pending avatar load from a previous bind,
                // so it cannot later overwrite the default image set on the next line.
                Glide.with(context).clear(cardAuthorImg);
                cardAuthorImg.setImageResource(R.mipmap.my_person);
                if (thumbnailUrls.size() > 0) {
                    thumbnailUrls.clear();
                }
                // When the item has no thumbnail resource, the list stays empty and setImages is
                // not called for this bind.
                if (item.getCard_res_thumbnail() != null) {
                    thumbnailUrls.addAll(item.getCard_res_thumbnail().getVrs_image());
                    imagesGroup.setImages(item.getId(), item.getAuthor_id(), thumbnailUrls, item.getWidth(), item.getHeight());
                }
                // A nonzero myThumbed marks the item as liked by the current user: solid icon and
                // accent colour; otherwise the outline icon in black.
                if (item.getMyThumbed() != 0) {
                    helper.setImageResource(R.id.iv_like2, R.drawable.icon_like_solid);
                    iv_like2.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), R.color.colorAccent, null)));
                    helper.setTextColorRes(R.id.tv_like2, R.color.colorAccent);
                } else {
                    helper.setImageResource(R.id.iv_like2, R.drawable.icon_like);
                    iv_like2.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), R.color.black, null)));
                    helper.setTextColorRes(R.id.tv_like2, R.color.black);
                }
                // Counts of 10000 and up are shown in units of ten thousand with one decimal and a
                // w suffix, e.g. 15000 / 10000.0 = 1.5 gives "1.5w" and 12345 gives "1.2w"; zero
                // shows the label text instead of 0, and 1 to 9999 show as plain digits.
                // String.format uses the default locale, so the decimal separator follows it.
                helper.setText(R.id.tv_like2, item.getLike_times() >= 10000 ? String.format("%.1fw", item.getLike_times() / 10000.0) : (item.getLike_times() == 0 ? "点赞" : ("" + item.getLike_times())));
                // Same scheme for the saved state, with the yellow colour when mySaved is nonzero.
                if (item.getMySaved() != 0) {
                    helper.setImageResource(R.id.iv_save2, R.drawable.icon_save_solid);
                    iv_save2.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), R.color.colorYellow, null)));
                    helper.setTextColorRes(R.id.tv_save2, R.color.colorYellow);
                } else {
                    helper.setImageResource(R.id.iv_save2, R.drawable.icon_save);
                    iv_save2.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), R.color.black, null)));
                    helper.setTextColorRes(R.id.tv_save2, R.color.black);
                }
                helper.setText(R.id.tv_save2, item.getSave_times() >= 10000 ? String.format("%.1fw", item.getSave_times() / 10000.0) : (item.getSave_times() == 0 ? "收藏" : ("" + item.getSave_times())));
                // The copy count has no per-user state, only the formatted number.
                helper.setText(R.id.tv_copy2, item.getCopy_times() >= 10000 ? String.format("%.1fw", item.getCopy_times() / 10000.0) : (item.getCopy_times() == 0 ? "复制" : ("" + item.getCopy_times())));
                break;
            // plain text card
            case 1:
                // Plain text card: the image group and its counter bar are hidden; which header
                // bar shows depends on whether an author name is present.
                card3View.setVisibility(View.VISIBLE);
                imagesGroup.setVisibility(View.GONE);
                card3DataView.setVisibility(View.GONE);
                // With an author name, the profile bar in vg_profile3 shows the name, release time
                // and avatar; without one, vg_profile shows only the creation time.
                if (item.getAuthor_name() != null && !item.getAuthor_name().equals("")) {
                    card1Dataview.setVisibility(View.GONE);
                    helper.setText(R.id.tv_auth3, item.getAuthor_name());
                    helper.setText(R.id.tv_release_time, item.getCreate_time());
                    ImageView iv_authImg = helper.getView(R.id.iv_authImg);
                    String avatarUrl = item.getAvatar();
                    // With a nonzero avatar id, the thumbnail is preferred, then the uri, then
                    // getAvatar(). The empty string and the literal text "null" both count as
                    // absent, as does a null.
                    if (item.getAvatar_id() != 0) {
                        String avatarUrltb = item.getThumbnail();
                        String avatarUrlou = item.getUri();
                        if (avatarUrltb != null && !avatarUrltb.equals("") && !avatarUrltb.equals("null")) {
                            avatarUrl = avatarUrltb;
                        } else if (avatarUrlou != null && !avatarUrlou.equals("") && !avatarUrlou.equals("null")) {
                            avatarUrl = avatarUrlou;
                        }
                    }

                    // An empty or missing URL becomes a null model rather than a GlideUrl;
                    // otherwise the request carries a User-Agent header of "android".
                    GlideUrl urlWithHeaders = (avatarUrl == null || avatarUrl.isEmpty()) ? null : new GlideUrl(avatarUrl, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
                    // The avatar is centre-cropped, then given corners of 20 dp converted to
                    // pixels for the device density; the person placeholder shows while loading.
                    Glide.with(context).load(urlWithHeaders).apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtils.dp2px(context ,20)))).placeholder(R.mipmap.my_person).into(iv_authImg);
                    card2View.setVisibility(View.VISIBLE);
                } else {
                    card1Dataview.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_createTime, item.getCreate_time());
                    card2View.setVisibility(View.GONE);
                }
                    // Unlike the image card, the unliked and unsaved states here use the grey tab
                    // colour instead of black.
                    if (item.getMyThumbed() != 0) {
                        helper.setImageResource(R.id.iv_like, R.drawable.icon_like_solid);
                        iv_like.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), R.color.colorAccent, null)));
                        helper.setTextColorRes(R.id.tv_like, R.color.colorAccent);
                    } else {
                        helper.setImageResource(R.id.iv_like, R.drawable.icon_like);
                        iv_like.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), R.color.them_whiteground_graytab, null)));
                        helper.setTextColorRes(R.id.tv_like, R.color.them_whiteground_graytab);
                    }
                    // Same count format as the image card: 10000 and up as "N.Nw", zero as the
                    // label, otherwise the digits.
                    helper.setText(R.id.tv_like, item.getLike_times() >= 10000 ? String.format("%.1fw", item.getLike_times() / 10000.0) : (item.getLike_times() == 0 ? "点赞" : ("" + item.getLike_times())));
                    if (item.getMySaved() != 0) {
                        helper.setImageResource(R.id.iv_save, R.drawable.icon_save_solid);
                        iv_save.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), R.color.colorYellow, null)));
                        helper.setTextColorRes(R.id.tv_save, R.color.colorYellow);
                    } else {
                        helper.setImageResource(R.id.iv_save, R.drawable.icon_save);
                        iv_save.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), R.color.them_whiteground_graytab, null)));
                        helper.setTextColorRes(R.id.tv_save, R.color.them_whiteground_graytab);
                    }
                    helper.setText(R.id.tv_save, item.getSave_times() >= 10000 ? String.format("%.1fw", item.getSave_times() / 10000.0) : (item.getSave_times() == 0 ? "收藏" : ("" + item.getSave_times())));
                    helper.setText(R.id.tv_copy, item.getCopy_times() >= 10000 ? String.format("%.1fw", item.getCopy_times() / 10000.0) : (item.getCopy_times() == 0 ? "复制" : ("" + item.getCopy_times())));
                break;
        }
    }

    /**
     * Links a mention only when the item's at_ids and at_linkmans lists are non-empty and the same
     * size, and the name at some index i, with "@" prefixed, equals the matched text exactly; the
     * id at that same index is the user opened on tap. A match with no such name stays plain text.
     */
    public void applyMentionSpans(TextView textView, SpannableString spannableString,Pattern pattern,CopywritingItem copywritingItem) {
        Matcher matcher = null;
            matcher = pattern.matcher(spannableString.toString());
        while (matcher.find()) {
            String target = matcher.group();
            if(!"".equals(target)) {
                int startIndex = spannableString.toString().indexOf(target);
                // The end is exclusive, e.g. "@amy" starting at index 3 spans 3 to 7.
                int endIndex = target.length() + startIndex;
                List<String> atIds = copywritingItem.getAt_ids();
                if (atIds != null && atIds.size() > 0) {
                    List<String> names = copywritingItem.getAt_linkmans();
                    // Names and ids are paired by position, so lists of different lengths are
                    // skipped entirely rather than paired out of step.
                    if (names != null && names.size() == atIds.size()) {
                        for (int i = 0; i < atIds.size(); i++) {
                            String name = names.get(i);
                            if (name != null && target.equals("@" + name)) {
                                // Captured for the click handler; it must be a decimal integer
                                // string, because parseInt runs on each tap and throws otherwise.
                                String userId = atIds.get(i);
                                ListClickSpan linkmanClickSpan = new ListClickSpan(new SpanCallback() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        // Mentions draw in the orgTopic colour without underline,
                                        // the same look as topics.
                                        ds.setColor(ResourcesCompat.getColor(viewContextOfSecond(CopywritingListQuickAdapter.this).getResources(), R.color.orgTopic, null));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick() {
                                        // On tap, asks the server whether this user's profile may
                                        // be visited, passing the stored token (empty if none) and
                                        // "visitme"; the result is observed for the lifetime of
                                        // the constructor's context.
                                        ApiRequests.checkPersonality(SpUtil.getString("TAG_TOKEN", ""),Integer.parseInt(userId),"visitme").observe((LifecycleOwner) contextOf(CopywritingListQuickAdapter.this), new ApiObserver<Boolean>() {

                                            @Override
                                            public void onFailure(int code, String msg) {
                                                // A failed request only shows a toast; no screen is
                                                // opened.
                                                ToastUtils.show(contextOf(CopywritingListQuickAdapter.this),"获取用户数据失败，请重试！");
                                            }

                                            @Override
                                            public void onSuccess(Response<Boolean> booleanResponse) {
                                                // Only a non-null true opens the profile; false and
                                                // null data each show their own toast.
                                                if(booleanResponse!=null&&booleanResponse.getData()!=null){
                                                    if(booleanResponse.getData()){//账号可访问
                                                        Intent intent = new Intent(contextOf(CopywritingListQuickAdapter.this),LinkmanActivity.class);
                                                        // LinkmanActivity receives the numeric user id and
                                                        // the item's isFellow flag.
                                                        intent.putExtra("user_id", Integer.parseInt(userId));
                                                        intent.putExtra("isFellow", copywritingItem.isFellow());
                                                        contextOf(CopywritingListQuickAdapter.this).startActivity(intent);
                                                    }else{//账户关闭中
                                                        ToastUtils.show(contextOf(CopywritingListQuickAdapter.this),"用户闭关中，敬请期待！");
                                                    }
                                                }else{//异常
                                                    ToastUtils.show(contextOf(CopywritingListQuickAdapter.this),"用户状态异常，请重试！");
                                                }
                                            }
                                        });
                                    }
                                });
                                applyClickableSpan(textView, spannableString, startIndex, endIndex, linkmanClickSpan);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Adds one span and re-sets the text so the view shows every span added to the shared
     * spannable so far; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
     * span. LinkMovementMethod is what handles taps on clickable spans in a TextView; without it
     * the links would not respond.
     */
    public void applyClickableSpan(TextView textView, SpannableString spannable, int start, int end, ListClickSpan clickSpan) {
        spannable.setSpan(clickSpan, start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Uses the same pairing as mentions, matching topic_ids with topic_names by index and
     * requiring the matched text to equal "#" + name + "#". For a match at index i, topic_bgurls
     * and view_times must also have an entry at i, since both are read when the span is built, not
     * on tap.
     */
    public void applyTopicSpans(TextView textView, SpannableString spannableString,Pattern pattern,CopywritingItem copywritingItem) {
        Matcher matcher = null;
            matcher = pattern.matcher(spannableString.toString());
        while (matcher.find()) {
             String target = matcher.group();
            if(!"".equals(target)) {
                int startIndex = spannableString.toString().indexOf(target);
                int endIndex = target.length() + startIndex;
                List<String> topicIds = copywritingItem.getTopic_ids();
                if (topicIds != null && topicIds.size() > 0) {
                    List<String> names = copywritingItem.getTopic_names();
                    if (names != null && names.size() == topicIds.size()) {
                        for (int i = 0; i < topicIds.size(); i++) {
                            String name = names.get(i);
                            if (name != null && target.equals("#" + name + "#")) {
                                String topicId = topicIds.get(i);
                                String bgurl = copywritingItem.getTopic_bgurls().get(i);
                                // Read into an int, so the element at this index must not be null.
                                int view_times = copywritingItem.getView_times().get(i);
                                ListClickSpan colorClickSpan = new ListClickSpan(new SpanCallback() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(ResourcesCompat.getColor(viewContextOf(CopywritingListQuickAdapter.this).getResources(), R.color.orgTopic, null));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick() {
                                        Intent intent = new Intent(contextOf(CopywritingListQuickAdapter.this),CopywritingTopicActivity.class);
                                        // The topic screen gets the numeric id, the bare name
                                        // without hash signs, the background URL or an empty
                                        // string when it is null, the view count, and new_created
                                        // set to false.
                                        intent.putExtra("topic_id", Integer.parseInt(topicId));
                                        intent.putExtra("topic_name", name);
                                        intent.putExtra("topic_bgurl", bgurl != null ? bgurl : "");
                                        intent.putExtra("view_times", view_times);
                                        intent.putExtra("new_created", false);
                                        contextOf(CopywritingListQuickAdapter.this).startActivity(intent);
                                    }
                                });
                                applyClickableSpan(textView, spannableString, startIndex, endIndex, colorClickSpan);
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Supplies the look and the tap action for a span; each apply method builds one anonymous
     * implementation per linked match and hands it to ListClickSpan.
     */
    public interface SpanCallback {
        void updateDrawState(TextPaint ds);
        void onClick();
    }
    /**
     * Static accessor for the constructor's context, used by the anonymous click handlers for
     * intents, toasts and the LifecycleOwner cast.
     */
    public static Context contextOf(CopywritingListQuickAdapter copywritingListQuickAdapter) {
        return copywritingListQuickAdapter.context;
    }

   /**
    * Returns the adapter's getContext() rather than the constructor's context; topic spans resolve
    * their colour through it.
    */
   public static Context viewContextOf(CopywritingListQuickAdapter copywritingListQuickAdapter) {
        return copywritingListQuickAdapter.getContext();
    }

    /**
     * Same body as viewContextOf; mention spans use this one for their colour.
     */
    public static Context viewContextOfSecond(CopywritingListQuickAdapter copywritingListQuickAdapter) {
        return copywritingListQuickAdapter.getContext();
    }
}
