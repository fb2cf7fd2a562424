/*
 * Binds each goods item to a row showing its name, its rounded image and a price block. The price
 * block depends on the user's membership state, read from shared preferences. Lifetime members see
 * the lifetime price, or 免费 when that price is "0". Other members see the member price. Everyone
 * else sees the original price with the member price as a hint. A VIP-free badge appears whenever
 * the lifetime price is "0", whatever the user's level.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.GoodBeanItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.SpUtil;
import com.belvitix.tsc.tools.VipUtils;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class TuiJianListQuickAdapter extends BaseQuickAdapter<GoodBeanItem, BaseViewHolder> {

    private Context context;

    /**
     * Read once when the adapter is built, so a later login or membership change only shows up in
     * a new adapter. The value defaults to "UserNotLogin" when nothing is stored.
     */
    private final String loginState = SpUtil.getString("LoginSatus", "UserNotLogin");

    public TuiJianListQuickAdapter(Context context, @Nullable List<GoodBeanItem> data) {
            super(R.layout.item_good_, data);
            this.context = context;

    }

    @Override
    public void convert(BaseViewHolder helper, GoodBeanItem item) {
        LinearLayout vipFree = helper.getView(R.id.vipFree);

        // The check compares against the exact string "0", so a value such as "0.00" shows no
        // badge. The price list and this price must be non-null for equals to run.
        if (item.getPrice_list().getAn_2_price().equals("0")) {
            vipFree.setVisibility(View.VISIBLE);
        } else {
            vipFree.setVisibility(View.GONE);
        }

        helper.setText(R.id.viewName, item.getName());

        TextView viewMarketPrice = helper.getView(R.id.viewMarketPrice);

        // The lifetime check comes first, so a state that would also pass isVip gets the lifetime
        // prices. In both member branches the market price shows the old price struck through.
        if (VipUtils.isLifelongVip(loginState)){
                // 永久会员价为0时显示为“免费”
                if (item.getPrice_list().getAn_2_price().equals("0")) {
                    helper.setText(R.id.viewPriceName, "永久会员");
                    helper.setText(R.id.viewPrice, "免费");
                    helper.setText(R.id.viewMarketPrice, "￥" + item.getPrice_list().getAn_old_price());
                    // Paint.setFlags replaces the whole flag set with strike-through alone, rather
                    // than adding it to the existing flags.
                    viewMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                } else {
                    helper.setText(R.id.viewPriceName, "永久会员");
                    helper.setText(R.id.viewPrice, "￥" + item.getPrice_list().getAn_2_price());
                    helper.setText(R.id.viewMarketPrice, "￥" + item.getPrice_list().getAn_old_price());
                    viewMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                }

        }else if (VipUtils.isVip(loginState)){
            // 会员
            helper.setText(R.id.viewPriceName, "会员");
            helper.setText(R.id.viewPrice, "￥" + item.getPrice_list().getAn_1_price());
            helper.setText(R.id.viewMarketPrice, "￥" + item.getPrice_list().getAn_old_price());
            viewMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }else{
            // 非会员
            helper.setText(R.id.viewPriceName, "原价");
            helper.setText(R.id.viewPrice, "￥" + item.getPrice_list().getAn_old_price());
            helper.setText(R.id.viewMarketPrice, "会员￥" + item.getPrice_list().getAn_1_price());
        }


            ImageView viewIm = helper.getView(R.id.viewIm);
            // Loads the image over the network with a User-Agent header of "android" and no
            // placeholder. It then center-crops the image and rounds the corners with a 20 px
            // radius.
            GlideUrl glideUrl = new GlideUrl(item.getImage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
            Glide.with(context).load(glideUrl).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(viewIm);

    }

}
