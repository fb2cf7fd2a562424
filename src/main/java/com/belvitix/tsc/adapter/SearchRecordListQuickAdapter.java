/*
 * Shows past search keywords in the item_search_record layout. Once setKeyword has supplied a
 * non-empty query, convert marks the first occurrence of that query in each record with the accent
 * colour and a 17dp size. The keyword is shared state that every convert call reads. setKeyword
 * does not notify the list, so rows that are already bound keep their old styling until they are
 * bound again.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Bean.SearchRecordItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.SpanUtils;

import java.util.List;

public class SearchRecordListQuickAdapter extends BaseQuickAdapter<SearchRecordItem, BaseViewHolder> {
    /**
     * Starts empty, so nothing is highlighted before setKeyword runs. convert calls
     * keyword.equals, so a null keyword would throw there.
     */
    private String keyword = "";
    private Context mContext;

    public SearchRecordListQuickAdapter(Context context,
                                        @Nullable List<SearchRecordItem> data) {
        super(R.layout.item_search_record, data);
        mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchRecordItem searchRecordItem) {
        String text = searchRecordItem.getKeyword();
        CharSequence s = text;
        //keyword为空的时候不高亮
        if(!keyword.equals("")) {

            // A record without the keyword is written plain and the method returns early. A record
            // with it goes on to be styled.
            if (text.contains(keyword)) {
                // Example: record "java list" with keyword "list" gives contentStart 5 and
                // contentEnd 9, so characters 5 to 8 are styled. Only the first match is marked.
                int contentStart = text.indexOf(keyword);
                int contentEnd = contentStart + keyword.length();
                SpannableStringBuilder builder = SpanUtils.highlight(text, contentStart, contentEnd, getContext().getResources().getColor(R.color.colorAccent));
                // s and builder are the same object, so the size span added after this assignment
                // still appears in the text set below.
                s = builder;
                // 添加属性,标记字体大小
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17, true);
                // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the range take the
                // span, but not text inserted at its end. The true flag above makes 17 a dip size.
                builder.setSpan(sizeSpan, contentStart, contentEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            else{
                // With a non-empty keyword, a record that does not contain it is shown here
                // without highlighting.
                helper.setText(R.id.tv_search_record, s);
                return;
            }
        }

        helper.setText(R.id.tv_search_record, s);
    }

    /**
     * Does not refresh the list, and must not be given null, since convert compares the keyword
     * with equals.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

}
