/*
 * Binds GoodBeanItem rows to item_good cards, with the same like-count format and three-way price
 * choice as the clip list but different card_type handling. Type 1 shows the name and price block
 * and gets a center-cropped, rounded cover, while other types hide both and show a plain cover.
 * The cover box is half the screen wide, five pixels narrower for type 1. Its height comes from
 * the source aspect ratio or a fixed fallback. Login status is read once per adapter instance, and
 * sizing needs the image view's context to be an Activity.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.GoodBeanItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.VipUtils;
import com.belvitix.tsc.tools.SpUtil;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class GoodsListQuickAdapter extends BaseQuickAdapter<GoodBeanItem, BaseViewHolder> {
    private final String loginStatus = SpUtil.getString("LoginSatus", "UserNotLogin");
    private Context context;

    public GoodsListQuickAdapter(Context context, @Nullable List<GoodBeanItem> data) {
        super(R.layout.item_good, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, GoodBeanItem item) {
        RelativeLayout viewShow = helper.getView(R.id.viewShow);
        LinearLayout videoBtn = helper.getView(R.id.videoBtn);
        LinearLayout thumbIcon = helper.getView(R.id.thumbIcon);
        LinearLayout vipFree = helper.getView(R.id.vipFree);
        // Held as a plain View because only its visibility is changed here; its text goes through
        // helper.setText.
        View viewName = helper.getView(R.id.viewName);
        TextView viewMarketPrice = helper.getView(R.id.viewMarketPrice);
// item_good
        int thumbInt = item.getThumb();
        String thumbShow;
        // e.g. 25000 becomes "2.5w"; counts below 10000 are shown as they are.
        thumbShow = thumbInt >= 10000 ? String.format("%.1fw", thumbInt / 10000d) : "" + thumbInt;
        helper.setText(R.id.thumb, thumbShow);

        // Only type 1 shows the name and price block; for other types both are hidden, so the name
        // and prices set below are not visible.
        if (item.getCard_type() == 1) {
            viewShow.setVisibility(View.VISIBLE);
            viewName.setVisibility(View.VISIBLE);
        } else {
            viewShow.setVisibility(View.GONE);
            viewName.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the button's space reserved on non-video cards.
        if (item.getCard_type() == 3) {
            videoBtn.setVisibility(View.VISIBLE);
        } else {
            videoBtn.setVisibility(View.INVISIBLE);
        }
        // Here the like icon is hidden with INVISIBLE, so its space stays reserved on type 1
        // cards.
        if (item.getCard_type() == 1) {
            thumbIcon.setVisibility(View.INVISIBLE);
        } else {
            thumbIcon.setVisibility(View.VISIBLE);
        }
        // The badge shows only when the permanent-member price is the exact string "0";
        // getPrice_list() must not be null, as it is dereferenced for every item below.
        if (item.getCard_type() == 1 && item.getPrice_list().getAn_2_price().equals("0")) {
            vipFree.setVisibility(View.VISIBLE);
        } else {
            vipFree.setVisibility(View.GONE);
        }
        helper.setText(R.id.viewName, item.getName());

        // Permanent members see their own price, non-members see the original price with the
        // member price as a hint, and other members see the member price; both member branches
        // strike through the original price and show "免费" for an exact "0".
        if (VipUtils.isPermanentVip(loginStatus)) {
            boolean isFree = item.getPrice_list().getAn_2_price().equals("0");
            helper.setText(R.id.viewPriceName, "永久会员");
            if (isFree) {
                helper.setText(R.id.viewPrice, "免费");
            } else {
                helper.setText(R.id.viewPrice, "￥" + item.getPrice_list().getAn_2_price());
            }
            helper.setText(R.id.viewMarketPrice, "￥" + item.getPrice_list().getAn_old_price());
            // setFlags replaces the whole flag set with strike-through alone.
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

        ImageView viewIm = helper.getView(R.id.viewIm);
        Context context = viewIm.getContext();
        //获取屏幕宽度像素
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = viewIm.getLayoutParams();
        // For type 1 the column is screenWidth / 2 - 5, e.g. 535 px on a 1080 px screen; a
        // 1000x1500 source then gives scale 0.535 and height 802.
        if (item.getCard_type() == 1) {
            // Null, empty, "null" or zero widths take the fixed fallback box; a non-numeric width
            // or height makes Integer.valueOf throw NumberFormatException.
            if (item.getWidth() == null || item.getWidth().isEmpty() || "null".equals(item.getWidth()) || Integer.valueOf(item.getWidth()) == 0) {
                item.getName();
                layoutParams.width = screenWidth/2-5;
                layoutParams.height = (int) (screenWidth * 0.56);
            }else {
                int itemWidth=Integer.valueOf(item.getWidth());
                float columnWitdth = (screenWidth/2-5);
                // columnWitdth is a float, so this is float division and keeps the fraction.
                float scale = columnWitdth /itemWidth;
                layoutParams.width = (int) columnWitdth;
                layoutParams.height = (int) (scale*Integer.valueOf(item.getHeight()));
            }

            viewIm.setLayoutParams(layoutParams);
            GlideUrl glideUrl = new GlideUrl(item.getImage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
            Glide.with(this.context)
                    .load(glideUrl)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(20))
                    )

                    .override(layoutParams.width, layoutParams.height)
                    .into(viewIm);
        } else {
            // Other types use a full half-screen column with no gap, e.g. 540 px on a 1080 px
            // screen, with the same 56% height fallback.
            if (item.getWidth() == null || item.getWidth().isEmpty() || "null".equals(item.getWidth()) || Integer.valueOf(item.getWidth()) == 0) {
                item.getName();
                layoutParams.width = screenWidth/2;
                layoutParams.height = (int) (screenWidth * 0.56);
            }else {
                int itemWidth=Integer.valueOf(item.getWidth());
                float columnWitdth = (screenWidth/2);
                float scale = columnWitdth /itemWidth;
                layoutParams.width = (int) columnWitdth;
                layoutParams.height = (int) (scale*Integer.valueOf(item.getHeight()));
            }

            viewIm.setLayoutParams(layoutParams);
            GlideUrl glideUrl = new GlideUrl(item.getImage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
            // No crop or corner transform is applied on this path.
            Glide.with(this.context)
                    .load(glideUrl)
                    .override(layoutParams.width, layoutParams.height)
                    .into(viewIm);
        }


    }

}
