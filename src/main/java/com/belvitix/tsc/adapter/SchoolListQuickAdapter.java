/*
 * Binds school rows to the item_school layout for a RecyclerView through BaseQuickAdapter. The
 * base class calls convert for each row it binds, and convert writes only that school's name into
 * the row's text view.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.SchoolItemBean;
import com.belvitix.tsc.R;

import java.util.ArrayList;
import java.util.List;

public class SchoolListQuickAdapter extends BaseQuickAdapter<SchoolItemBean, BaseViewHolder> {
    private boolean checkable;
    private List<String> selectedTags = new ArrayList<>();
    private Integer selectedPosition;
    private Context mContext;

    public SchoolListQuickAdapter(Context context,
                                  @Nullable List<SchoolItemBean> data) {
        super(R.layout.item_school, data);
        mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SchoolItemBean schoolItemBean) {
        // Only the name is shown. Holders are reused, so this single setText is all that replaces
        // the previous row's text.
        helper.setText(R.id.tv_school, schoolItemBean.getName());
    }

    private void bindExtra(BaseViewHolder helper) {

    }
}
