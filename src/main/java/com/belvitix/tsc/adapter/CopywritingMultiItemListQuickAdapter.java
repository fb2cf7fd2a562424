/*
 * Binds a RecyclerView list of copywriting posts whose rows come in several view types: content
 * only, content with images, content with an author header, content with author header and images,
 * a native express ad, and a VIP prompt showing an item count. convert picks the case from the
 * row's view type and delegates to helpers: bindContent fills the time, source, text, tappable
 * #topic# and @mention spans and like/save/copy counters; loadAvatar and the follow label fill the
 * author header; bindImages fills the image grid through the shared imageUrls list. Tapping a
 * topic opens CopywritingTopicActivity; tapping a mention first asks the server whether the user's
 * page can be visited, then opens LinkmanActivity or shows a toast. The constructor's context is
 * kept for Glide loads, intents and the lifecycle owner used to observe that request.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belvitix.tsc.tools.DensityUtils;
import com.belvitix.tsc.tools.ImageViewGroupLayout;
import com.belvitix.tsc.tools.MultiItemClickSpan;
import com.belvitix.tsc.tools.SpUtil;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 文案列表（多种item）适配器
 */
public class CopywritingMultiItemListQuickAdapter extends BaseMultiItemQuickAdapter<CopywritingMultiItemEntity, BaseViewHolder> {
    /**
     * Matches a hash, one or more non-hash characters, then a closing hash, e.g. "去 #旅行# 吧" yields
     * "#旅行#"; the inner text may contain spaces, and each match is later compared against the
     * item's topic names.
     */
    private static final Pattern TOPIC_PATTERN = Pattern.compile("#[^#]+#");

    private static final Pattern MENTION_PATTERN = Pattern.compile("@[\\u4e00-\\u9fa5a-zA-Z0-9_-]{2,30}");


    /**
     * Context given to the constructor; used for Glide loads, for starting activities from span
     * clicks and, in mention clicks, cast to LifecycleOwner to observe the visibility request, so
     * mention taps need it to be such an owner, e.g. an activity.
     */
    private Context context;
    //图片数据
    private List<String> imageUrls = new ArrayList<>();

    /**
     * Registers each view type number with its row layout; convert switches on the same numbers,
     * so a new type needs both an entry here and a case there.
     */
    public CopywritingMultiItemListQuickAdapter(Context context, @Nullable List<CopywritingMultiItemEntity> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_copywriting_text);
        addItemType(2, R.layout.item_copywriting_text_image);
        addItemType(3, R.layout.item_copywriting_text_author);
        addItemType(4, R.layout.item_copywriting_text_author_image);
        addItemType(90, R.layout.item_ad_express);
        addItemType(99, R.layout.item_copywriting_more);
    }

    /**
     * Called for each bound row. Types 2 and 4 leave the switch with break and reach bindImages at
     * the end; every other case returns, so their layouts get no image binding. Types 3 and 4 add
     * the author name, avatar and follow label on top of the shared content binding.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, CopywritingMultiItemEntity item) {
        CopywritingItem copywritingItem;
        Object obj = item.getItem();
        // A row whose wrapped object is null returns before anything is bound, so its recycled
        // view keeps whatever it showed before.
        if (obj == null) {
            return;
        }
        switch (holder.getItemViewType()) {
            case 1:
                copywritingItem = (CopywritingItem) obj;
                bindContent(holder, copywritingItem);
                return;
            case 2:
                copywritingItem = (CopywritingItem) obj;
                bindContent(holder, copywritingItem);
                break;
            case 3:
                copywritingItem = (CopywritingItem) obj;
                //设置文案基本信息
                bindContent(holder, copywritingItem);
                //设置作者头像及其他信息
                holder.setText(R.id.tv_authNickname, copywritingItem.getAuthor_name());

                loadAvatar(holder, copywritingItem);
                // A followed author shows 已关注 in the grey text color, otherwise 关注 in the accent
                // color; both text and color are set on each bind because the holder may be reused
                // from a row in the other state.
                if (copywritingItem.isFellow()) {
                    holder.setText(R.id.tv_followMe, "已关注");
                    holder.setTextColorRes(R.id.tv_followMe, R.color.colorTextc4);
                    return;
                }
                holder.setText(R.id.tv_followMe, "关注");
                holder.setTextColorRes(R.id.tv_followMe, R.color.colorAccent);
                return;
            case 4:
                copywritingItem = (CopywritingItem) obj;
                //设置文案基本信息
                bindContent(holder, copywritingItem);
                //设置作者头像及其他信息
                holder.setText(R.id.tv_authNickname, copywritingItem.getAuthor_name());

                loadAvatar(holder, copywritingItem);
                if (copywritingItem.isFellow()) {
                    holder.setText(R.id.tv_followMe, "已关注");
                    holder.setTextColorRes(R.id.tv_followMe, R.color.colorTextc4);
                } else {
                    holder.setText(R.id.tv_followMe, "关注");
                    holder.setTextColorRes(R.id.tv_followMe, R.color.colorAccent);
                }

                break;

            case 5:
                // Reads the wrapped object directly and only updates the follow label; no content
                // is bound for this type.
                CopywritingItem bannerCopywriting = (CopywritingItem) item.getItem();
                if (bannerCopywriting.isFellow()) {
                    holder.setText(R.id.tv_followMe, "已关注");
                    holder.setTextColorRes(R.id.tv_followMe, R.color.colorTextc4);
                    return;
                }
                holder.setText(R.id.tv_followMe, "关注");
                holder.setTextColorRes(R.id.tv_followMe, R.color.colorAccent);
                return;
            case 90:
                // The ad container belongs to a recycled holder, so it may still hold the ad from
                // an earlier row; it is emptied before this row's ad is added.
                ViewGroup expressAdContainer = (ViewGroup) holder.getView(R.id.express_ad_container);

                if (expressAdContainer.getChildCount() > 0) {
                    expressAdContainer.removeAllViews();
                }

                NativeExpressADView expressADView = (NativeExpressADView) item.getItem();
                // An Android view can have only one parent and addView throws
                // IllegalStateException otherwise, so the ad view is detached from any container
                // it was shown in before, e.g. when the row comes back on screen in a different
                // holder.
                if (expressADView.getParent() != null) {
                    ((ViewGroup) expressADView.getParent()).removeView(expressADView);
                }

                expressAdContainer.addView(expressADView);

                // render is called after the view is attached to the container, on every bind of
                // the ad row.
                expressADView.render();

                return;
            case 99:
                // Uses the item's count for the VIP prompt; see bindMoreItem.
                bindMoreItem(holder, (CopywritingItem) obj);
                return;
            default:
                return;
        }
        //设置图片
        bindImages(holder, copywritingItem);

    }

    /**
     * Picks the avatar URL: the plain avatar by default, but when avatar_id is non-zero the
     * thumbnail is preferred, then the uri, each skipped if null, empty or the literal text
     * "null". Example: avatar_id 7, thumbnail "null", uri set, so the uri is loaded. An empty or
     * null result is passed to Glide as a null model instead of a URL.
     */
    private void loadAvatar(@NonNull BaseViewHolder helper, @NonNull CopywritingItem item) {
        //加载作者头像
        ImageView imageView = helper.getView(R.id.iv_authImg);
        String url = item.getAvatar();
        if (item.getAvatar_id() != 0) { //裁切（切）
            String cropped = item.getThumbnail();
            String origin = item.getUri();
            if (cropped != null && !cropped.equals("") && !cropped.equals("null")) {
                url = cropped;
            } else if (origin != null && !origin.equals("") && !origin.equals("null")) {
                url = origin;
            }
        }
        // Requests send a User-Agent header of "android" through a lazily built header set.
        GlideUrl mGlideUrl = (url == null || url.isEmpty()) ? null : new GlideUrl(url, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        // Cropping runs before rounding, so the image first fills the view and then gets 20dp
        // corners, converted to pixels for the current density; the my_person image is the
        // placeholder while loading.
        Glide.with(context).load(mGlideUrl).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, 20)))).placeholder(R.mipmap.my_person).into(imageView);
    }

    /**
     * Saved items show the solid icon in yellow, others the outline icon in black; the icon tint
     * and the counter text share that one color.
     */
    private void bindSaveState(@NonNull BaseViewHolder helper, @NonNull CopywritingItem item) {
        int colorResId;
        //设置是否收藏
        ImageView ivSave = helper.getView(R.id.iv_save);
        if (item.getMySaved() != 0) {
            ivSave.setImageResource(R.drawable.icon_save_solid);
            colorResId = R.color.colorYellow;
        } else {
            ivSave.setImageResource(R.drawable.icon_save);
            colorResId = R.color.black;
        }
        ivSave.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), colorResId, null)));
        helper.setTextColorRes(R.id.tv_save, colorResId);
        //设置收藏数量
        if (item.getSave_times() >= 10000) {
            // Counts of 10000 and above are shown in units of 万 with one decimal, e.g. 12345 /
            // 10000.0 = 1.2345 gives "1.2w"; a zero count shows the 收藏 label instead of 0.
            helper.setText(R.id.tv_save, String.format("%.1fw", item.getSave_times() / 10000.0));
        } else if (item.getSave_times() == 0) {
            helper.setText(R.id.tv_save, "收藏");
        } else {
            helper.setText(R.id.tv_save, "" + item.getSave_times());
        }
    }

    /**
     * Fills the parts shared by all four content row types, then builds one SpannableString from
     * the content text and lets the topic and mention passes add click spans to it in that order;
     * each pass re-sets the TextView text when it adds a span, so if neither finds a match the
     * plain text set here stays.
     */
    private void bindContent(@NonNull BaseViewHolder helper, @NonNull CopywritingItem item) {
        LinearLayout ll_authProfile = helper.getView(R.id.ll_authProfile);
        //设置文案发表时间
        helper.setText(R.id.tv_releaseTime, item.getCreate_time());
        //处理显示内容
        TextView tv_contennt = helper.getView(R.id.tv_content);
        tv_contennt.setText(item.getName());

        LinearLayout ll_source = helper.getView(R.id.ll_source);
        // The source row is hidden unless the subname is non-null and non-empty; tv_source is
        // written only when the row is shown.
        int subNameVisibility = View.GONE;
        if (item.getSubname() != null && !item.getSubname().equals("")) {
            subNameVisibility = View.VISIBLE;
            helper.setText(R.id.tv_source, item.getSubname());
        }
        ll_source.setVisibility(subNameVisibility);

        // Built from the TextView's text after setText, so span offsets line up with what is
        // displayed.
        SpannableString spannableString = new SpannableString(tv_contennt.getText());
        //添加标签到spannableString
        addTopicSpans(tv_contennt, spannableString, TOPIC_PATTERN, item);

        //添加@符号到spannableString
        addMentionSpans(tv_contennt, spannableString, MENTION_PATTERN, item);

        //设置是否点赞
        bindLikeState(helper, item);

        //设置是否收藏
        bindSaveState(helper, item);

        //设置复制数量
        bindCopyCount(helper, item);

    }

    /**
     * Same formatting as the save and like counters: 10000 or more becomes e.g. "2.5w" for 25000,
     * and zero shows the 复制 label.
     */
    private void bindCopyCount(@NonNull BaseViewHolder helper, @NonNull CopywritingItem item) {
        //设置复制数量
        if (item.getCopy_times() >= 10000) {
            helper.setText(R.id.tv_copy, String.format("%.1fw", item.getCopy_times() / 10000.0));
        } else if (item.getCopy_times() == 0) {
            helper.setText(R.id.tv_copy, "复制");
        } else {
            helper.setText(R.id.tv_copy, "" + item.getCopy_times());
        }
    }

    /**
     * item_num is inserted into the prompt, e.g. 25 gives 开通VIP查看全部（25条）文案, which is then painted
     * with a gradient.
     */
    private void bindMoreItem(BaseViewHolder helper, CopywritingItem item) {
        int mCount = item.getItem_num();
        TextView textView = helper.findView(R.id.tv_more);
        textView.setText("开通VIP查看全部（" + mCount + "条）文案");
        applyGradientText(textView);
    }

    /**
     * The gradient runs from the top-left to x = text size × character count and y = line height;
     * for a 42px text size and the 16-character prompt above that is 672px across. MIRROR reflects
     * the colors past that end. The shader is set on the TextView's own paint, so it stays on that
     * view until replaced, and invalidate makes it redraw with it.
     */
    private void applyGradientText(TextView textView) {
        //绘制渲染器
        LinearGradient linearGradient = new LinearGradient(0, 0,
                textView.getPaint().getTextSize() * textView.getText().length(), textView.getLineHeight(),
                new int[]{Color.parseColor("#F4B238"), Color.parseColor("#FE2C54")},
                new float[]{0, 1},//[0,1]范围
                Shader.TileMode.MIRROR);

        // 渲染器
        textView.getPaint().setShader(linearGradient);
        // 刷新
        textView.invalidate();
    }

    /**
     * Uses the imageUrls field as a scratch list: it is cleared, filled with this item's thumbnail
     * URLs and handed, together with the item id, author id, width and height, to the image
     * layout, so one list object is passed for every row. setImages is called only when the
     * thumbnail list has entries.
     */
    private void bindImages(@NonNull BaseViewHolder helper, @NonNull CopywritingItem item) {
        ImageViewGroupLayout imageViewGroupLayout = helper.getView(R.id.vg_images);
        //清空上一条的图片数据
        if (imageUrls.size() > 0) {
            imageUrls.clear();
        }
        if (!item.getCard_res_thumbnail().getVrs_image().isEmpty()) {
            imageUrls.addAll(item.getCard_res_thumbnail().getVrs_image());
            imageViewGroupLayout.setImages(item.getId(), item.getAuthor_id(), imageUrls, item.getWidth(), item.getHeight());
        }
    }

    /**
     * Liked items show the solid icon in the accent color, others the outline icon in black;
     * counter formatting matches the save counter, with 点赞 shown for zero.
     */
    private void bindLikeState(@NonNull BaseViewHolder helper, @NonNull CopywritingItem item) {
        int colorResId;
        //设置是否点赞
        ImageView ivLike = helper.getView(R.id.iv_like);
        if (item.getMyThumbed() != 0) {
            ivLike.setImageResource(R.drawable.icon_like_solid);
            colorResId = R.color.colorAccent;
        } else {
            ivLike.setImageResource(R.drawable.icon_like);
            colorResId = R.color.black;
        }
        ivLike.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getContext().getResources(), colorResId, null)));
        helper.setTextColorRes(R.id.tv_like, colorResId);
        //设置点赞数量
        if (item.getLike_times() >= 10000) {
            helper.setText(R.id.tv_like, String.format("%.1fw", item.getLike_times() / 10000.0));
        } else if (item.getLike_times() == 0) {
            helper.setText(R.id.tv_like, "点赞");
        } else {
            helper.setText(R.id.tv_like, "" + item.getLike_times());
        }
    }

    /**
     * Implemented inline by the topic and mention passes and handed to MultiItemClickSpan:
     * updateDrawState styles the span's text and onClick handles a tap on it.
     */
    public interface SpanActionCallback {
        void updateDrawState(TextPaint textPaint);

        void onClick();
    }

    /**
     * Marks start to end as clickable; SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over
     * text inserted at either edge. The text is set again after every span so the TextView holds
     * the latest spans, and LinkMovementMethod is what routes touches on the text to click spans.
     */
    public void applyClickSpan(TextView tvContent, SpannableString spannableString, int start, int end, MultiItemClickSpan multiItemClickSpan) {
        // 使||区间的文本字符，可响应点击事件
        spannableString.setSpan(multiItemClickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * For each #...# match, looks for a topic whose name wrapped in hashes equals the match. It
     * acts only when topic_ids is non-empty and topic_names is non-null and of the same size,
     * pairing them by index; the same index is read from topic_bgurls and view_times. Matched
     * topics are drawn in the topic color without underline and open CopywritingTopicActivity on
     * tap.
     */
    public void addTopicSpans(TextView tvContent, SpannableString spannableString, Pattern pattern, CopywritingItem item) {
        Matcher matcher = pattern.matcher(spannableString.toString());
        while (matcher.find()) {
            //获取匹配的字符串
            String result = matcher.group();

            if ("".equals(result)) {
                continue;
            }
            // str.indexOf(result) ：获取在字符串中 顺数第一个result的位置
            int start = spannableString.toString().indexOf(result);
            // start is the first occurrence of the matched text in the whole content and end is
            // one past its last character; e.g. in "a #x# b" start is 2 and end is 5.
            int end = start + result.length();
            List<String> topicIds = item.getTopic_ids();
            List<String> topicNames = item.getTopic_names();
            if (topicIds != null && topicIds.size() > 0) {
                if (topicNames != null) {
                    if (topicNames.size() == topicIds.size()) {

                        for (int i = 0; i < topicIds.size(); i++) {
                            String topicName = topicNames.get(i);
                            if (topicName != null) {
                                if (result.equals("#" + topicName + "#")) {
                                    String topicId = topicIds.get(i);
                                    String topicBgurl = item.getTopic_bgurls().get(i);
                                    int viewTimes = item.getView_times().get(i);
                                    applyClickSpan(tvContent, spannableString, start, end, new MultiItemClickSpan(
                                            new SpanActionCallback() {
                                                @Override
                                                public void updateDrawState(TextPaint textPaint) {
                                                    textPaint.setColor(ResourcesCompat.getColor(getTopicSpanContext(CopywritingMultiItemListQuickAdapter.this).getResources(), R.color.orgTopic, null));
                                                    textPaint.setUnderlineText(false);
                                                }

                                                @Override
                                                public void onClick() {
                                                    Intent topicIntent = new Intent(getStoredContext(CopywritingMultiItemListQuickAdapter.this), CopywritingTopicActivity.class);
                                                    // The id is parsed only at tap time, so a
                                                    // non-numeric topic id throws NumberFormatException
                                                    // then rather than during binding.
                                                    topicIntent.putExtra("topic_id", Integer.parseInt(topicId));
                                                    topicIntent.putExtra("topic_name", topicName);
                                                    // A null background URL is sent as an empty string;
                                                    // new_created is always false from this list.
                                                    topicIntent.putExtra("topic_bgurl", topicBgurl == null ? "" : topicBgurl);
                                                    topicIntent.putExtra("view_times", viewTimes);
                                                    topicIntent.putExtra("new_created", false);
                                                    getStoredContext(CopywritingMultiItemListQuickAdapter.this).startActivity(topicIntent);
                                                }
                                            }
                                    ));
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Returns the base adapter's getContext(), used for span colors, whereas clicks use the
     * constructor context through getStoredContext.
     */
    public static Context getTopicSpanContext(CopywritingMultiItemListQuickAdapter adapter) {
        return adapter.getContext();
    }

    /**
     * Same matching scheme as addTopicSpans, using at_ids and at_linkmans paired by index and
     * comparing the match with "@" plus the name. A tap does not open the profile directly: it
     * first asks the server whether the user's page can be visited and acts on the answer.
     */
    public void addMentionSpans(TextView tvContent, SpannableString spannableString, Pattern pattern, CopywritingItem item) {
        Matcher matcher = pattern.matcher(spannableString.toString());
        while (matcher.find()) {
            //获取匹配的字符串
            String result = matcher.group();
            if ("".equals(result)) {
                continue;
            }
            // str.indexOf(result) ：获取在字符串中 顺数第一个result的位置
            int start = spannableString.toString().indexOf(result);
            int end = start + result.length();
            List<String> atIds = item.getAt_ids();
            List<String> atNames = item.getAt_linkmans();

            if (atIds != null && atIds.size() > 0) {
                if (atNames != null) {
                    if (atNames.size() == atIds.size()) {

                        for (int i = 0; i < atIds.size(); i++) {
                            String atName = atNames.get(i);
                            if (atName != null) {
                                if (result.equals("@" + atName)) {
                                    final String atId = atIds.get(i);
                                    applyClickSpan(tvContent, spannableString, start, end, new MultiItemClickSpan(
                                            new SpanActionCallback() {
                                                @Override
                                                public void updateDrawState(TextPaint textPaint) {
                                                    textPaint.setColor(ResourcesCompat.getColor(getMentionSpanContext(CopywritingMultiItemListQuickAdapter.this).getResources(), R.color.orgTopic, null));
                                                    textPaint.setUnderlineText(false);
                                                }

                                                // Sends the saved token (empty when none is stored),
                                                // the mentioned id parsed to int and the string
                                                // "visitme"; the result is observed with the stored
                                                // context cast to LifecycleOwner, which throws
                                                // ClassCastException if that context is not one.
                                                @Override
                                                public void onClick() {


                                                    //获取页面是否可用
                                                    ApiRequests.checkPersonality(SpUtil.getString("TAG_TOKEN", ""), Integer.parseInt(atId), "visitme")
                                                            .observe((LifecycleOwner) getStoredContext(CopywritingMultiItemListQuickAdapter.this), new ApiObserver<Boolean>() {
                                                                // A failed request only shows a retry toast; no page
                                                                // is opened.
                                                                @Override
                                                                public void onFailure(int code, String errorMsg) {
                                                                    ToastUtils.showLongCenterToast(getStoredContext(CopywritingMultiItemListQuickAdapter.this), "获取用户数据失败，请重试！");
                                                                }

                                                                @Override
                                                                public void onSuccess(Response<Boolean> BooleanResponse) {
                                                                    // true opens LinkmanActivity for the mentioned id,
                                                                    // passing the post item's isFellow flag; false shows
                                                                    // a toast that the user is unavailable; a null
                                                                    // response or null data shows a status-error toast.
                                                                    if (BooleanResponse != null && BooleanResponse.getData() != null){
                                                                        if (BooleanResponse.getData()) {
                                                                            Intent mentionIntent = new Intent(getStoredContext(CopywritingMultiItemListQuickAdapter.this), LinkmanActivity.class);
                                                                            mentionIntent.putExtra("user_id", Integer.parseInt(atId));
                                                                            mentionIntent.putExtra("isFellow", item.isFellow());
                                                                            getStoredContext(CopywritingMultiItemListQuickAdapter.this).startActivity(mentionIntent);
                                                                        } else {
                                                                            ToastUtils.showLongCenterToast(getStoredContext(CopywritingMultiItemListQuickAdapter.this), "用户闭关中，敬请期待！");
                                                                        }
                                                                    } else {
                                                                        ToastUtils.showLongCenterToast(getStoredContext(CopywritingMultiItemListQuickAdapter.this), "用户状态异常，请重试！");
                                                                    }
                                                                }
                                                            });


                                                }
                                            }
                                    ));
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Same as getTopicSpanContext: the base adapter's context, used for mention colors.
     */
    public static Context getMentionSpanContext(CopywritingMultiItemListQuickAdapter adapter) {
        return adapter.getContext();
    }

    /**
     * Gives the anonymous span and observer classes the private constructor context; every click,
     * toast and navigation in the spans goes through it.
     */
    public static Context getStoredContext(CopywritingMultiItemListQuickAdapter adapter) {
        return adapter.context;
    }
}
