// Stand-in for ImageSelector's picker screen (com.donkingliang.imageselector; no registry serves it): a
// grid of the device's images; a tap (un)selects one, "确定" returns the chosen paths under
// ImageSelector.SELECT_RESULT. In single mode a tap returns at once.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.model.ImageModel;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_SINGLE = "is_single";
    public static final String EXTRA_MAX_COUNT = "max_select_count";
    public static final String EXTRA_SELECTED = "selected";

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean single;
    private int maxCount;
    private TextView confirm;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        single = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 0);
        ArrayList<String> preset = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (preset != null) selected.addAll(preset);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView back = new TextView(this);
        back.setText("取消");
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> finish());
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setGravity(Gravity.CENTER);
        confirm = new TextView(this);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(v -> returnSelected());
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        adapter = new ImagesAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onImageClick(images.get(position)));
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateConfirm();

        List<String> cached = ImageModel.cachedImages();
        if (cached != null) show(cached);
        Handler main = new Handler(Looper.getMainLooper());
        // No storage permission is requested before the images are listed, unlike the library's
        // picker, which asks for it before loading.
        new Thread(() -> {
            List<String> loaded = ImageModel.loadImages(getApplicationContext());
            main.post(() -> show(loaded));
        }, "image-list").start();
    }

    private void show(List<String> list) {
        images.clear();
        images.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void onImageClick(String path) {
        if (single) {
            selected.clear();
            selected.add(path);
            returnSelected();
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (maxCount > 0 && selected.size() >= maxCount) {
            Toast.makeText(this, "最多只能选" + maxCount + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        confirm.setText(maxCount > 0 ? "确定(" + selected.size() + "/" + maxCount + ")" : "确定(" + selected.size() + ")");
    }

    private void returnSelected() {
        Intent data = new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImagesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView != null ? (ImageView) convertView : new ImageView(ImageSelectorActivity.this);
            int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : 240;
            view.setLayoutParams(new GridView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = images.get(position);
            boolean chosen = selected.contains(path);
            int border = chosen ? size / 16 : 0;
            view.setPadding(border, border, border, border);
            view.setBackgroundColor(chosen ? Color.parseColor("#3F8CFF") : Color.TRANSPARENT);
            Glide.with(ImageSelectorActivity.this).load(new File(path)).into(view);
            return view;
        }
    }
}
