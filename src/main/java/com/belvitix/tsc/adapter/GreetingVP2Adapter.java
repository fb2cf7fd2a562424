/*
 * Binds each string in texts to one page whose title is that string and whose inner two-column
 * grid is handed the whole templates list. The page count comes from texts alone, so templates may
 * be any length. Every page shares the same templates list, but each bind builds a fresh
 * GridLayoutManager and GreetingSampleListQuickAdapter for the inner grid. The inner grid's item
 * click handler has an empty body, so taps on samples trigger nothing here.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvatec.net.Bean.GreetingTemplateItem;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.AverageGapItemDecoration;

import java.util.List;

public class GreetingVP2Adapter extends RecyclerView.Adapter<GreetingVP2Adapter.GreetingViewHolder> {


    private final Context context;
    private final LayoutInflater inflater;
    private List<GreetingTemplateItem> templates;
    private List<String> texts;

    public GreetingVP2Adapter(Context context, List<String> dates, List<GreetingTemplateItem> content) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.texts = dates;
        this.templates = content;
    }


    @Override
    public int getItemCount() {
        // The page count follows texts only, and templates is never consulted; a null texts list
        // throws here.
        return texts.size();
    }

    public List<GreetingTemplateItem> getTemplates() {
        return templates;
    }

    @Override
    public void onBindViewHolder(@NonNull GreetingViewHolder holder, int position) {
        holder.title.setText(this.texts.get(position));
        RecyclerView recyclerView = holder.recyclerView;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        // A recycled holder keeps its earlier decorations, so the gap decoration is added only
        // while none exists; adding it on every bind would stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new AverageGapItemDecoration(12f,10f, 12f));
        }
        // The cast assumes the inner list's animator is a SimpleItemAnimator, as the default one
        // is; turning off change animations stops the cross-fade when an item changes.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A new adapter over the same templates list is built on every bind, so every page shows
        // the same templates whatever its position.
        BaseQuickAdapter dateListQuickAdapter = new GreetingSampleListQuickAdapter(this.context,templates);
        dateListQuickAdapter.setOnItemClickListener(GreetingVP2Adapter::onItemClick);
        recyclerView.setAdapter(dateListQuickAdapter);
    }

    private static void onItemClick(BaseQuickAdapter adatper, View view, int position){

    }

    @NonNull
    @Override
    public GreetingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_greeting_vp2, parent, false);
        return new GreetingViewHolder(view);
    }

    public static class GreetingViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public RecyclerView recyclerView;

        public GreetingViewHolder(View itemView) {
            super(itemView);
            title =  itemView.findViewById(R.id.tv_cateName);
            recyclerView =  itemView.findViewById(R.id.viewRecyclerView);
        }
    }
}
