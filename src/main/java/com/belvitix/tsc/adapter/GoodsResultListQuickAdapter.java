/*
 * Binds goods cards in a result list. Each card shows a like count, a name, a price line chosen by
 * the user's membership status, and a remote image sized to about half the screen width. The
 * constructor reads the login status once from SpUtil, so every row bound by this adapter uses
 * that same status. convert first switches overlays by card_type (1, 3 or any other), then fills
 * the price texts, then sets the image's layout params before Glide loads into it, so the request
 * size matches the view.
 */
package com.belvitix.tsc.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.GoodBeanItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.VipUtils;
import com.belvitix.tsc.tools.SpUtil;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class GoodsResultListQuickAdapter extends BaseQuickAdapter<GoodBeanItem, BaseViewHolder> {

    private Context context;
    /**
     * Read once in the constructor, with "UserNotLogin" as the default when nothing is stored, and
     * passed to VipUtils in convert to pick the price branch.
     */
    private final String userStatus ;

    public GoodsResultListQuickAdapter(Context context, @Nullable List<GoodBeanItem> data, Integer window_height) {
        super(R.layout.item_good, data);
        userStatus = SpUtil.getString("LoginSatus", "UserNotLogin");
        this.context = context;
    }

    //dp转px   如将10dp转化为像素
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 40dp at density 3 gives
        // 120.5, which truncates to 120.
        return (int) (dp * scale + 0.5f);
    }

    //px转dp  如将129px转化处对应的dp值
    private int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 129px at density 3 gives 43.0 + 0.5, which truncates to 43.
        return (int) (px / scale + 0.5f);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodBeanItem item) {

        RelativeLayout viewShow = (RelativeLayout) helper.getView(R.id.viewShow);
        LinearLayout videoBtn = (LinearLayout) helper.getView(R.id.videoBtn);
        LinearLayout thumbIcon = (LinearLayout) helper.getView(R.id.thumbIcon);
        LinearLayout vipFree = (LinearLayout) helper.getView(R.id.vipFree);
        TextView viewName = (TextView) helper.getView(R.id.viewName);
        TextView viewMarketPrice = (TextView) helper.getView(R.id.viewMarketPrice);

        String thumbStr = "";
        // Counts of 10000 or more are shown in units of ten thousand with one decimal and a "w"
        // suffix: 12345 becomes "1.2w", while 9999 stays "9999".
        if (item.getThumb() >= 10000) {
            thumbStr = String.format("%.1fw", ((double) item.getThumb()) / 10000f);
        } else {
            thumbStr = item.getThumb() + "";
        }
        helper.setText(R.id.thumb, thumbStr);


        // Rows are recycled, so each visibility and background is set on both sides of every
        // branch; otherwise a state left by an earlier item would carry over.
        viewName.setTextColor(Color.BLACK);
        // For card_type 1, the viewShow strip and the name both get white backgrounds and the like
        // icon is hidden. Other types put the bottom background on the name instead.
        if (item.getCard_type() == 1) {
            viewName.setBackgroundResource(R.drawable.background_white);
            viewShow.setBackgroundResource(R.drawable.background_white_textview_bottom);
            viewShow.setVisibility(View.VISIBLE);
            thumbIcon.setVisibility(View.GONE);
        } else {
            viewName.setBackgroundResource(R.drawable.background_white_textview_bottom);
            viewShow.setVisibility(View.GONE);
            thumbIcon.setVisibility(View.VISIBLE);
        }
        // The video button appears only for card_type 3. INVISIBLE keeps its space in the layout,
        // unlike GONE.
        if (item.getCard_type() == 3) {
            videoBtn.setVisibility(View.VISIBLE);
        } else {
            videoBtn.setVisibility(View.INVISIBLE);
        }
        if (item.getCard_type() == 1) {
            thumbIcon.setVisibility(View.INVISIBLE);
        } else {
            thumbIcon.setVisibility(View.VISIBLE);
        }
        // The free badge depends on a string compare with "0", so a value such as "0.00" does not
        // count as free. getPrice_list() must not be null here.
        if (item.getCard_type() == 1 && item.getPrice_list().getAn_2_price().equals("0") ){
            vipFree.setVisibility(View.VISIBLE);
        }else{
            vipFree.setVisibility(View.GONE);
        }
        helper.setText(R.id.viewName, item.getName());

        // The permanent check runs before isVip, so a status that VipUtils treats as permanent
        // always gets the an_2 price, even if isVip would also accept it.
        if(VipUtils.isPermanentVip(userStatus)){
            if (item.getPrice_list().getAn_2_price().equals("0") ){
                helper.setText(R.id.viewPriceName, "永久会员");
                helper.setText(R.id.viewPrice, "免费");
            }else{
                helper.setText(R.id.viewPriceName, "永久会员");
                helper.setText(R.id.viewPrice, "￥"+item.getPrice_list().getAn_2_price());
            }
            // 显示划线的原价
            helper.setText(R.id.viewMarketPrice, "￥"+item.getPrice_list().getAn_old_price());
            // setFlags replaces the paint's flags with only the strike-through flag; it does not
            // add that flag to the existing ones.
            viewMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else if(!VipUtils.isVip(userStatus)){
            // 非会员，直接使用原价报价
            helper.setText(R.id.viewPriceName, "原价");
            helper.setText(R.id.viewPrice, "￥"+item.getPrice_list().getAn_old_price());
            // Non-members see the original price as the main price and the an_1 member price as a
            // hint, without a strike-through.
            helper.setText(R.id.viewMarketPrice, "会员￥"+item.getPrice_list().getAn_1_price());
        }else{
            // 会员
            if (item.getPrice_list().getAn_1_price().equals("0") ){
                helper.setText(R.id.viewPriceName, "会员");
                helper.setText(R.id.viewPrice, "免费");
            }else{
                helper.setText(R.id.viewPriceName, "会员");
                helper.setText(R.id.viewPrice, "￥"+item.getPrice_list().getAn_1_price());
            }
            // 显示划线的原价
            helper.setText(R.id.viewMarketPrice, "￥"+item.getPrice_list().getAn_old_price());
            viewMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        ImageView viewIm = (ImageView) helper.getView(R.id.viewIm);

        // 使用屏幕宽度来计算图片适配的显示大小
        int displayWidth = ((Activity)viewIm.getContext()).getWindowManager()
                .getDefaultDisplay().getWidth();
        // The cast above requires the ImageView's context to be an Activity. Width example: a
        // 1080px screen at density 3 gives a margin of 120px, so params.width = 540 - 60 = 480.
        int displayImageMargin = dpToPx(viewIm.getContext(), 40);
        ViewGroup.LayoutParams params = viewIm.getLayoutParams();

        GlideUrl glideUrl = null;

            if (item.getCard_type() == 1){
                int height;
                // A missing, empty, "null" or zero width falls back to a height of 0.56 times the
                // full display width (1080 gives 604). Any other width must parse as an integer.
                if (item.getWidth() == null || item.getWidth().isEmpty() || "null".equals(item.getWidth()) || Integer.valueOf(item.getWidth()) == 0) {
                    item.getName();
                    params.width = displayWidth / 2 - displayImageMargin / 2;
                    height = (int) ((displayWidth) * 0.56);
                }else{
                    int width = Integer.valueOf(item.getWidth());
                    params.width = displayWidth / 2 - displayImageMargin / 2;
                    // The height keeps the image's aspect ratio at the new width: an 800x600 image
                    // at width 480 gets 600 * 0.6 = 360.
                    height = (int) (Integer.valueOf(item.getHeight()) * ((params.width + 0.0F) / width));
                }
                params.height = height ;
                viewIm.setLayoutParams(params);
                // The name text is pinned to the image width only on card_type 1 cards.
                viewName.setWidth(params.width);

                // LazyHeaders attaches a User-Agent of "android" to the image request.
                glideUrl = new GlideUrl(item.getImage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
                // override makes Glide decode at the computed layout size, so the bitmap matches
                // the resized view.
                Glide.with(context)
                        .load(glideUrl)
                        .apply(new RequestOptions())
                        .override(params.width, params.height)
                        .into(viewIm);
            }else{
                int height;
                // Same sizing rules as card_type 1, but the name width is left alone and no
                // RequestOptions are applied.
                if (item.getWidth() == null || item.getWidth().isEmpty() || "null".equals(item.getWidth()) || Integer.valueOf(item.getWidth()) == 0) {
                    item.getName();
                    params.width = displayWidth / 2 - displayImageMargin / 2;
                    height = (int) ((displayWidth) * 0.56);
                }else{
                    int width = Integer.valueOf(item.getWidth());
                    params.width = displayWidth / 2 - displayImageMargin / 2;
                    height = (int) (Integer.valueOf(item.getHeight()) * ((params.width + 0.0F) / width));
                }
                params.height = height ;
                viewIm.setLayoutParams(params);

                glideUrl = new GlideUrl(item.getImage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
                Glide.with(context)
                        .load(glideUrl)
                        .override(params.width, params.height)
                        .into(viewIm);
            }


    }

}
