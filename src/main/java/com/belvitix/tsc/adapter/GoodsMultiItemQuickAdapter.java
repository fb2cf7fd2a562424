/*
 * Binds GoodsMultiItemEntity rows to one of three layouts chosen by item type, all sharing the
 * same cover-image sizing and Glide load. The constructor computes the screen width and column
 * width once from the Activity passed in, and every bind reuses them. After the image, types 1 and
 * 2 show the like count and name. Type 3 shows the name, a free badge and a price line chosen from
 * the login status read when the adapter is built.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.GoodBeanItem;
import com.solvatec.net.Entity.GoodsMultiItemEntity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;
import com.belvitix.tsc.tools.VipUtils;
import com.belvitix.tsc.tools.SpUtil;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class GoodsMultiItemQuickAdapter extends BaseMultiItemQuickAdapter<GoodsMultiItemEntity, BaseViewHolder> {
    private final String loginStatus = SpUtil.getString("LoginSatus", "UserNotLogin");
    private Context context;
    /**
     * Set once in the constructor and reused by every bind for the fallback height.
     */
    private int screenWidth;
    /**
     * Column width in pixels, e.g. (1080 - 120) / 2 = 480 when the 40dp margin converts to 120 px.
     */
    private int itemWidth;

    public GoodsMultiItemQuickAdapter(Context context, @Nullable List<GoodsMultiItemEntity> list, Integer pageNum) {
        super(list);
        this.context = context;
        // item types: 1 = video clip, 2 = images, 3 = album
        this.addItemType(1, R.layout.item_goods_video_clip);
        this.addItemType(2, R.layout.item_goods_images);
        this.addItemType(3, R.layout.item_goods_album);

        // Throws ClassCastException unless the constructor's context is an Activity.
        screenWidth = ((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth();
        itemWidth = (screenWidth - DensityUtils.dpToPx(this.context, 40.0F)) / 2;
    }


    @Override
    public void convert(BaseViewHolder helper, GoodsMultiItemEntity multiItem) {
        GoodBeanItem goodBeanItem = multiItem.getItem();
        // Rows without an item return before any view is touched.
        if (goodBeanItem == null) {
            return;
        }
        ImageView viewIm = helper.getView(R.id.viewIm);
        ViewGroup.LayoutParams layoutParams = viewIm.getLayoutParams();
        // Only null, "", "null" or exactly "0" take the fallback of one column by 56% of the
        // screen width; any other value is parsed, and a non-numeric width or height throws
        // NumberFormatException.
        if (goodBeanItem.getWidth() == null || "0".equals(goodBeanItem.getWidth()) || "".equals(goodBeanItem.getWidth()) || "null".equals(goodBeanItem.getWidth())) {
            layoutParams.width = itemWidth;
            layoutParams.height = (int) (screenWidth * 0.56);
        } else {
            int imgWidth = Integer.valueOf(goodBeanItem.getWidth());
            // The aspect ratio is kept: a 1200x900 image in a 480 px column gives scale 0.4 and
            // height 360.
            float scale = itemWidth * 1.0f / imgWidth;
            layoutParams.width = itemWidth;
            layoutParams.height = (int) (scale * Integer.valueOf(goodBeanItem.getHeight()));
        }
        viewIm.setLayoutParams(layoutParams);
        GlideUrl glideUrl = new GlideUrl(goodBeanItem.getImage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        // Loads through the constructor's context with a User-Agent of "android", decoded at
        // exactly the box just set on the view.
        Glide.with(this.context)
                .load(glideUrl)
                .override(layoutParams.width, layoutParams.height)
                .into(viewIm);
        // Looked up for every type, so each of the three layouts must contain viewName as well as
        // viewIm.
        TextView viewName = helper.getView(R.id.viewName);

        switch (helper.getItemViewType()) {
            // Type 1 has no break, so video clips fall through to the type 2 binding and get the
            // same like count, name and background.
            case 1:

            case 2:
                int thumbInt = goodBeanItem.getThumb();
                String thumbShow;
                // Counts of 10000 or more show in ten-thousands with one decimal, e.g. 12345
                // becomes "1.2w".
                thumbShow = thumbInt >= 10000 ? String.format("%.1fw", thumbInt / 10000d) : "" + thumbInt;
                helper.setText(R.id.thumb, thumbShow);
                viewName.setBackgroundResource(R.drawable.background_white_textview_bottom);
                viewName.setText(goodBeanItem.getName());
                break;
            case 3:
                LinearLayout vipFree = helper.getView(R.id.vipFree);
                // Only the exact string "0" shows the badge; any other price hides it.
                if (goodBeanItem.getPrice_list().getAn_2_price().equals("0")) {
                    vipFree.setVisibility(View.VISIBLE);
                } else {
                    vipFree.setVisibility(View.GONE);
                }
                // Type 3 gives the name the plain white background and puts
                // background_white_textview_bottom on the price block, the same as card_type 1 in
                // the clip list.
                viewName.setBackgroundResource(R.drawable.background_white);
                viewName.setText(goodBeanItem.getName());
                RelativeLayout viewShow = helper.getView(R.id.viewShow);
                viewShow.setBackgroundResource(R.drawable.background_white_textview_bottom);
                TextView viewMarketPrice = helper.getView(R.id.viewMarketPrice);
                // Permanent members see their own price, non-members see the original price with
                // the member price as a hint, and other members see the member price; an exact "0"
                // in a member branch shows "免费".
                if (VipUtils.isPermanentVip(loginStatus)) {
                    boolean isFree = goodBeanItem.getPrice_list().getAn_2_price().equals("0");
                    helper.setText(R.id.viewPriceName, "永久会员");
                    if (isFree) {
                        helper.setText(R.id.viewPrice, "免费");
                    } else {
                        helper.setText(R.id.viewPrice, "￥" + goodBeanItem.getPrice_list().getAn_2_price());
                    }
                    helper.setText(R.id.viewMarketPrice, "￥" + goodBeanItem.getPrice_list().getAn_old_price());
                    // setFlags replaces the whole flag set with strike-through alone.
                    viewMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (!VipUtils.isVip(loginStatus)) {
                    //Users are not members and display the original price
                    helper.setText(R.id.viewPriceName, "原价");
                    helper.setText(R.id.viewPrice, "￥" + goodBeanItem.getPrice_list().getAn_old_price());
                    helper.setText(R.id.viewMarketPrice, "会员￥" + goodBeanItem.getPrice_list().getAn_1_price());
                } else {
                    //User is a member and displays a member price
                    boolean isFree = goodBeanItem.getPrice_list().getAn_1_price().equals("0");
                    helper.setText(R.id.viewPriceName, "会员");
                    if (isFree) {
                        helper.setText(R.id.viewPrice, "免费");
                    } else {
                        helper.setText(R.id.viewPrice, "￥" + goodBeanItem.getPrice_list().getAn_1_price());
                    }
                    helper.setText(R.id.viewMarketPrice, "￥" + goodBeanItem.getPrice_list().getAn_old_price());
                    viewMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // Item types other than 1, 2 and 3 match no case and get only the image and its
                // size.
                break;
        }
    }
}
