/*
 * Lists OrderItemBean orders with name, creation time, subname and product image, plus an action
 * button whose label and look depend on the order status. Taps on that button reach the host
 * through the base adapter's child click listener for viewCheck.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.OrderItemBean;
import com.belvitix.tsc.R;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.List;

public class OrderListQuickAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {

    private Context context;
    private boolean enabled;

    public OrderListQuickAdapter(Context context, @Nullable List<OrderItemBean> data) {
        super(R.layout.item_order, data);
        this.context = context;
        // Registering viewCheck lets a child click listener set on this adapter receive taps on
        // the action button in either state.
        addChildClickViewIds(R.id.viewCheck);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderItemBean item) {
        helper.setText(R.id.viewName, item.getName());
        helper.setText(R.id.viewTime, item.getCreate_time());
        helper.setText(R.id.viewsubname, item.getSubname());

        ImageView imageView = (ImageView) helper.getView(R.id.viewIm);

        TextView viewCheck = helper.getView(R.id.viewCheck);
        // Only order_status 1 shows the view-details label in the primary colour on
        // background_red_xu; any other status, including 0, shows the pay-now label in white on
        // background_green_xu. Both branches set the text, colour and background, so recycled rows
        // never mix states.
        if (item.getOrder_status() == 1) {
            viewCheck.setText("查看详情");
            TextColorHelper.setTextColorRes(context, R.color.colorPrimary, viewCheck);
            viewCheck.setBackground(context.getDrawable(R.drawable.background_red_xu));
        } else {
            viewCheck.setText("立即支付");
            TextColorHelper.setTextColorRes(context, R.color.white, viewCheck);
            viewCheck.setBackground(context.getDrawable(R.drawable.background_green_xu));
        }

        // The product image is requested with the User-Agent header "android", and 20 is passed to
        // RoundedCorners as is.
        GlideUrl glideUrl = new GlideUrl(item.getImage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        Glide.with(context).load(glideUrl).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(imageView);


    }
}
