/*
 * Binds each GoodBeanItem to an item_good_clips card in a two-column grid. It formats the like
 * count, switches the card's parts by card_type and picks a price line from the stored login
 * status. It then sizes the cover image and hands it to Glide. The login status is read once, when
 * the adapter is built, and reused for every row. Glide loads through the context passed to the
 * constructor, while sizing reads the image view's own context, which must be an Activity.
 */
package com.belvitix.tsc.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.GoodBeanItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;
import com.belvitix.tsc.tools.VipUtils;
import com.belvitix.tsc.tools.SpUtil;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class GoodsClipListQuickAdapter extends BaseQuickAdapter<GoodBeanItem, BaseViewHolder> {
    /**
     * Read when the adapter is constructed, not on each bind, so every row uses the status stored
     * at that moment; the default applies when nothing was saved under this key.
     */
    private final String loginStatus = SpUtil.getString("LoginSatus", "UserNotLogin");
    private Context context;

    public GoodsClipListQuickAdapter(Context context, @Nullable List<GoodBeanItem> data, Integer pageNum) {
        super(R.layout.item_good_clips, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, GoodBeanItem item) {
        RelativeLayout viewShow = helper.getView(R.id.viewShow);
        LinearLayout videoBtn = helper.getView(R.id.videoBtn);
        LinearLayout thumbIcon = helper.getView(R.id.thumbIcon);
        LinearLayout vipFree = helper.getView(R.id.vipFree);
        TextView viewName = helper.getView(R.id.viewName);
        TextView viewMarketPrice = helper.getView(R.id.viewMarketPrice);
        int thumbInt = item.getThumb();
        String thumbShow;
        // Counts of 10000 or more are shown in units of ten thousand with one decimal, e.g. 12345
        // becomes "1.2w", while 9999 stays "9999"; String.format uses the default locale, so the
        // decimal separator can differ by device.
        thumbShow = thumbInt >= 10000 ? String.format("%.1fw", thumbInt / 10000.0D) : "" + thumbInt;
        helper.setText(R.id.thumb, thumbShow);

        // card_type 1 gets the white name background, shows the price block and hides the like
        // icon; every other type gets the other background, hides the price block and shows the
        // like icon, so recycled holders are reset in both directions.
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


        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between video and non-video cards.
        if (item.getCard_type() == 3) {
            videoBtn.setVisibility(View.VISIBLE);
        } else {
            videoBtn.setVisibility(View.INVISIBLE);
        }
        // The free badge depends only on the permanent-member price being the exact string "0";
        // getPrice_list() is dereferenced here for card_type 1 and below for every item, so it
        // must not be null.
        if (item.getCard_type() == 1 && item.getPrice_list().getAn_2_price().equals("0")) {
            vipFree.setVisibility(View.VISIBLE);
        } else {
            vipFree.setVisibility(View.GONE);
        }
        helper.setText(R.id.viewName, item.getName());

        // Permanent members see the permanent-member price with the original price struck through,
        // non-members see the original price with the member price as a hint, and other members
        // see the member price with the original struck through; an exact "0" shows "免费" instead
        // of a price.
        if (VipUtils.isPermanentVip(loginStatus)) {
            boolean isFree = item.getPrice_list().getAn_2_price().equals("0");
            helper.setText(R.id.viewPriceName, "永久会员");
            if (isFree) {
                helper.setText(R.id.viewPrice, "免费");
            } else {
                helper.setText(R.id.viewPrice, "￥" + item.getPrice_list().getAn_2_price());
            }
            helper.setText(R.id.viewMarketPrice, "￥" + item.getPrice_list().getAn_old_price());
            // Paint.setFlags replaces the paint's whole flag set, so strike-through becomes the
            // only flag on this text.
            viewMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (!VipUtils.isVip(loginStatus)) {
            //Users are not members and display the original price
            helper.setText(R.id.viewPriceName, "原价");
            helper.setText(R.id.viewPrice, "￥" + item.getPrice_list().getAn_old_price());
            helper.setText(R.id.viewMarketPrice, "会员￥" + item.getPrice_list().getAn_1_price());
        } else {
            boolean isFree = item.getPrice_list().getAn_1_price().equals("0");
            helper.setText(R.id.viewPriceName, "会员");
            if (isFree) {
                helper.setText(R.id.viewPrice, "免费");
            } else {
                helper.setText(R.id.viewPrice, "￥" + item.getPrice_list().getAn_1_price());
            }
            helper.setText(R.id.viewMarketPrice, "￥" + item.getPrice_list().getAn_old_price());
            viewMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        helper.setText(R.id.viewName, item.getName());

        ImageView viewIm = helper.getView(R.id.viewIm);
        Context context = viewIm.getContext();
        //获取屏幕宽度像素
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        // With a 1080 px screen and a 120 px margin, each column is (1080 - 120) / 2 = 480 px.
        int margin = DensityUtils.dpToPx(context, 40.0F);
        ViewGroup.LayoutParams layoutParams = viewIm.getLayoutParams();
        // Missing, empty, "null" or zero widths fall back to one column wide by 56% of the screen
        // width tall (604 px on a 1080 px screen); a non-numeric width makes Integer.valueOf throw
        // NumberFormatException.
        if (item.getWidth() == null || item.getWidth().isEmpty() || "null".equals(item.getWidth()) || Integer.valueOf(item.getWidth()) == 0) {
            layoutParams.width = (screenWidth - margin) / 2;
            layoutParams.height = (int) (screenWidth * 0.56);
        } else {
            int itemWidth = Integer.valueOf(item.getWidth());
            // The division is done in int before the float conversion, so an odd remainder pixel
            // is dropped.
            float columnWitdth = (screenWidth - margin) / 2;
            // The height keeps the source aspect ratio: an 800x600 image in a 480 px column gives
            // scale 0.6 and height 360; the height string gets none of the width's checks, so it
            // must be numeric here.
            float scale = columnWitdth * 1.0f / itemWidth;
            layoutParams.width = (int) columnWitdth;
            layoutParams.height = (int) (scale * Integer.valueOf(item.getHeight()));
        }

        viewIm.setLayoutParams(layoutParams);
        // Each request sends a User-Agent header of "android", and override makes Glide decode at
        // exactly the box just set on the view.
        GlideUrl glideUrl = new GlideUrl(item.getImage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        Glide.with(this.context)
                .load(glideUrl)
                .override(layoutParams.width, layoutParams.height)
                .into(viewIm);

    }

}
