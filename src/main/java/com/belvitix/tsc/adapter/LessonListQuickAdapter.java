/*
 * Lists ArticleBean entries as a title beside a category icon. The text colour comes from a mode
 * fixed at construction, and the icon from the item's category number.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.ArticleBean;
import com.belvitix.tsc.R;

import java.util.List;

public class LessonListQuickAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

    private Context context;
    private boolean enabled;
    /**
     * Unboxed for comparison in convert, so a null value throws there.
     */
    private Integer colorMode;

    public LessonListQuickAdapter(Context context, @Nullable List<ArticleBean> data, Integer colorMode) {
        super(R.layout.item_lesson, data);
        this.context = context;
        this.colorMode = colorMode;

    }

    @Override
    public void convert(BaseViewHolder helper, ArticleBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.ivCategory);
        TextView textView = (TextView) helper.getView(R.id.tvQuestion);
        // A colorMode of 0 gives white text; every other value gives black.
        int textColor = (this.colorMode == 0 ? Color.WHITE : Color.BLACK);
        textView.setTextColor(textColor);
        // Categories 1 through 6 map to their own icons; any other value, such as 0 or 7, falls
        // back to main_button2_l.
        int imageSrc = item.getCategory() == 1 ? R.mipmap.iv_category1 :
                item.getCategory() == 2 ? R.mipmap.iv_category2 :
                        item.getCategory() == 3 ? R.mipmap.iv_category3 :
                                item.getCategory() == 4 ? R.mipmap.iv_category4 :
                                        item.getCategory() == 5 ? R.mipmap.iv_category5 :
                                                item.getCategory() == 6 ? R.mipmap.iv_category6 :
                                                        R.mipmap.main_button2_l;
        // The icon is set as the view's background, not its image source.
        helper.setBackgroundResource(R.id.ivCategory, imageSrc);
        helper.setText(R.id.tvQuestion, item.getTitle());

    }
}
