/*
 * Shows VIP privileges as fixed-size tiles. Each tile holds a network icon, loaded with a
 * User-Agent header and fitted inside the view, above the privilege name. Tile width is computed
 * once from the screen width for four tiles per row, and each bind sets the height to 80% of that
 * width.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.VipPrivilegeItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class VipPrivilegeListQuickAdapter extends BaseQuickAdapter<VipPrivilegeItem, BaseViewHolder> {

    private Context context;
    private boolean flag;
    private int itemWidth;
    private String tag = "";

    public VipPrivilegeListQuickAdapter(Context context, @Nullable List<VipPrivilegeItem> data) {
        super(R.layout.item_vip_privilege_vertical, data);
        this.context = context;

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int padding1 = DensityUtils.dp2px(context, 55f);
        int padding2 = DensityUtils.dp2px(context, 10f);
        int spacing = padding2 * (4 - 1);
        // 每行4个
        itemWidth = (screenWidth - padding1 - spacing) / 4;

    }

    @Override
    public void convert(BaseViewHolder helper, VipPrivilegeItem item) {
        // The height truncates after scaling, so a 206 px width gives 206 × 0.8 = 164.8, cast to
        // 164 px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, (int) (itemWidth * 0.8));
        helper.itemView.setLayoutParams(layoutParams);

        ImageView privilege_icon = helper.getView(R.id.privilege_icon);

        GlideUrl glideUrl = new GlideUrl(item.getImage(),
                new LazyHeaders.Builder().addHeader("User-Agent", "android").build());

        Glide.with(context)
                .load(glideUrl)
                .placeholder(R.mipmap.main_button2_l1)
                .apply(new RequestOptions()
                        .transform(new CenterInside())).into(privilege_icon);

        TextView privilege_name = helper.getView(R.id.privilege_name);
        privilege_name.setText(item.getName());

    }


    public void setTagText(String text) {
        this.tag = text;
    }

}
