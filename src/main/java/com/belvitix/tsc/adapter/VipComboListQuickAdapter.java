/*
 * Lays out VIP package options as square tiles whose side is computed once from the screen width.
 * Each tile shows the package name, its price and its struck-through original price. The card
 * artwork and the selected price color follow the VIP level fixed at construction. Selected items
 * get a white bold name and a bold colored price, while unselected ones use black normal text.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.VipComboItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import java.util.List;

public class VipComboListQuickAdapter extends BaseQuickAdapter<VipComboItem, BaseViewHolder> {

    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_256 = 256;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_4096 = 4096;
    private static final int FLAG_8192 = 8192;

    private static final int CODE_285 = 1 + 4 + 8 + 16 + 256; //0b100011101 = 285
    private static final int CODE_1823 = 1 + 2 + 4 + 8 + 16 + 256 + 512 + 1024; //0b11100011111 = 1823
    private static final int CODE_12573_A = 1 + 4 + 8 + 16 + 256 + 4096 + 8192; //0b11000100011101 = 12573
    private static final int CODE_14111_A = 1 + 2 + 4 + 8 + 16 + 256 + 512 + 1024 + 4096 + 8192; //0b11011100011111 = 14111


    private static final int CODE_12573_B = 1 + //0b11000100011101 = 12573
            4 +
            8 +
            16 +
            256 +
            4096 +
            8192;

    private static final int CODE_14111_B = 1 + //0b11011100011111 = 14111
            2 +
            4 +
            8 +
            16 +
            256 +
            512 +
            1024 +
            4096 +
            8192;


    private boolean flag;
    private int position;
    private int vipLevel = 0; //1银卡，2铜卡，3金卡，10特权
    private Context context;
    private int itemSize;
    private String comboTag = "";

    public VipComboListQuickAdapter(Context context, int level, @Nullable List<VipComboItem> data) {
        super(R.layout.item_vip_combo, data);
        this.context = context;
        vipLevel = level;

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int padding1 = DensityUtils.dp2px(context, 15f);
        int padding2 = DensityUtils.dp2px(context, 10f);
        int spacing = padding2 * (4 - 1);
        double aspect_ratio = 3.6;
        // Spacing counts three 10dp gaps as for four columns, but the remaining width is divided
        // by 3.6, not 4. Tiles are therefore wider than a quarter of it. If dp2px gives 45 px and
        // 30 px on a 1080 px screen, (1080 − 45 − 90) / 3.6 = 262.5, which is cast to 262 px.
        itemSize = (int) ((screenWidth - padding1 - spacing) / aspect_ratio);
    }

    @Override
    public void convert(BaseViewHolder helper, VipComboItem item) {
        // Square params are set on every bind, replacing whatever size the row layout declared.
        // Plain ViewGroup.LayoutParams carries no margins.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemSize, itemSize);
        helper.itemView.setLayoutParams(layoutParams);

        int imgId = 0;

        // Only levels 1, 2, 3 and 10 pick artwork. Any other level leaves imgId at 0 and, when
        // selected, leaves the price color unchanged.
        switch (vipLevel) {
            case 1:
                imgId = item.isSelected()
                        ? R.mipmap.vip_silver_combo_selected
                        : R.mipmap.vip_silver_combo_unselected;
                break;
            case 2:
                imgId = item.isSelected()
                        ? R.mipmap.vip_copper_combo_selected
                        : R.mipmap.vip_copper_combo_unselected;
                break;
            case 3:
                imgId = item.isSelected()
                        ? R.mipmap.vip_gold_combo_selected
                        : R.mipmap.vip_gold_combo_unselected;
                break;
            case 10:
                imgId = item.isSelected()
                        ? R.mipmap.vip_privileged_combo_selected
                        : R.mipmap.vip_privileged_combo_unselected;
                break;
            default:
                break;
        }


        ImageView ivSceneryPic = helper.getView(R.id.combo_icon);
        Glide.with(context).load(imgId).into(ivSceneryPic);

        TextView combo_name = helper.getView(R.id.combo_name);
        TextView combo_price = helper.getView(R.id.combo_price);
        TextView combo_oldprice = helper.getView(R.id.combo_oldprice);



        helper.setText(R.id.combo_name, item.getName());
        helper.setText(R.id.combo_price, "￥" + item.getPrice());
        helper.setText(R.id.combo_oldprice, "原价" + item.getOld_price());


        // ORs strike-through into the existing paint flags, so the other flags are kept. Recycled
        // rows get it again on every bind.
        combo_oldprice.setPaintFlags(combo_oldprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        int colorId;
        // Both branches set the name and price color and typeface, because recycled rows would
        // otherwise keep a previous item's styling.
        if (item.isSelected()) {

            colorId = R.color.white;
            TextColorHelper.setTextColorRes(context, colorId, combo_name);
            if (vipLevel == 2) {
                combo_price.setTextColor(context.getResources().getColor(R.color.colorVipCopperPrice));
            } else if (vipLevel == 1) {
                combo_price.setTextColor(context.getResources().getColor(R.color.colorVipSilverPrice));
            } else if (vipLevel == 3) {
                combo_price.setTextColor(context.getResources().getColor(R.color.colorGold));
            } else if (vipLevel == 10) {
                combo_price.setTextColor(context.getResources().getColor(R.color.colorVipPrivilegedPrice));
            }
            combo_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            combo_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {

            colorId = R.color.black;

            combo_name.setTextColor(context.getResources().getColor(R.color.black));

            combo_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));


            combo_price.setTextColor(context.getResources().getColor(R.color.black));

            combo_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }


        // colorId from the branch above makes the original price white when selected and black
        // otherwise, matching the name.
        TextColorHelper.setTextColorRes(context, colorId, combo_oldprice);

    }

    public void setComboTag(String tag) {
        comboTag = tag;
    }
}
