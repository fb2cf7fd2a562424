/*
 * Shows a list of image paths followed by one trailing add tile, and reports taps through two
 * listener interfaces that carry the tapped position. setImages stores the caller's list and
 * redraws every row. Each image picks its Glide source by path kind: a content URI, the plain
 * path, or a GlideUrl with a User-Agent header for http addresses. When exactly nine images are
 * present, the add tile sits at position 9 and is hidden.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.belvitix.tsc.R;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.ArrayList;

public class ImageSelectorAdapter extends RecyclerView.Adapter<ImageSelectorAdapter.ImageSelectorViewHolder> {
    /**
     * Null until setImages is called; in that state getItemCount reports a single item, the add
     * tile.
     */
    private ArrayList<String> images;
    private Context context;
    private LayoutInflater inflater;
    public OnImageAddClickListener addListener;
    public OnImageDelClickListener deleteListener;

    /**
     * Read once when the adapter is built. Later changes behind VersionUtils.isAndroidQ() do not affect an adapter
     * that already exists.
     */
    private boolean preferFileLoad = VersionUtils.isAndroidQ();

    public interface OnImageAddClickListener {
        public void onAddClick(int position);
    }

    public interface OnImageDelClickListener {
        public void onDelClick(int position);
    }

    public ImageSelectorAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public ArrayList<String> getImages() {
        return this.images;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile: three images give 4, and null gives 1.
        return this.images != null ? this.images.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSelectorViewHolder holder, final int position) {
        //当position等于images.size()也就是说，列表有n项数据,position0---n-1
        //最后一个position===n也就是说position===images.size()
        //显示最后一项的时候要显示加号的图标
        if (this.images != null && position != this.images.size()) {
            // Content URI loading is used only when the flag is set and ImageUtil.isCutImage returns false. Other
            // local paths load directly, and http URLs go through GlideUrl with the User-Agent header.
            String imagePath = images.get(position);
            // isCutImage's result decides the source branch and feeds both conditions below.
            boolean isLocalFile = ImageUtil.isCutImage(context, imagePath);
            RequestBuilder<Drawable> requestBuilder;
            // With preferFileLoad set, every path for which isCutImage is false loads from the
            // content URI that UriUtils derives from it, and the later branches are skipped.
            if (preferFileLoad && !isLocalFile) {
                requestBuilder = Glide.with(context).load(UriUtils.getImageContentUri(context, imagePath));
            } else if (isLocalFile || !imagePath.startsWith("http")) {
                requestBuilder = Glide.with(context).load(imagePath);
            } else {
                GlideUrl glideUrl = new GlideUrl(imagePath, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
                requestBuilder = Glide.with(context).load(glideUrl);
            }

            requestBuilder.into(holder.image);

            // Padding is reset because the same holder may have shown the add tile with 80px
            // padding before.
            holder.image.setPadding(0, 0, 0, 0);
            holder.image.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            // Tapping an existing image also fires onAddClick, with that image's index as captured
            // at bind time.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addListener != null) {
                        addListener.onAddClick(position);
                    }
                }
            });

            // The delete callback gets the position from bind time, so the caller should rebind
            // after removing an entry, which setImages does.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onDelClick(position);
                    }
                }
            });
        } else {
            holder.image.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_add_img4));
            // The 80 is in raw pixels, not dp, so the plus icon's inset varies with screen
            // density.
            holder.image.setPadding(80, 80, 80, 80);
            holder.deleteButton.setVisibility(View.GONE);
            // Position 9 is the add tile only when nine images are present, so the tile disappears
            // once that count is reached.
            if (position == 9) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
            }
            // The add tile reports its own position, which equals images.size(), or 0 when images
            // is null.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addListener != null) {
                        addListener.onAddClick(position);
                    }
                }
            });
        }

        //加号的图片隐藏delete按钮
        //其他的图片显示delete按钮
    }

    @NonNull
    @Override
    public ImageSelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image_selector, parent, false);
        return new ImageSelectorViewHolder(view);
    }

    /**
     * 设置需要渲染到当前界面的图片
     *
     * @param images 图片
     */
    public void setImages(ArrayList<String> images) {
        // The caller's list is kept without copying and every row is rebound; later edits to that
        // list show only after another call or notify.
        this.images = images;
        notifyDataSetChanged();
    }

    public void setOnImageItemAddClickListener(OnImageAddClickListener listener) {
        this.addListener = listener;
    }

    public void setOnImageItemDelClickListener(OnImageDelClickListener listener) {
        this.deleteListener = listener;
    }

    public static class ImageSelectorViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout deleteButton;

        public ImageSelectorViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            deleteButton = itemView.findViewById(R.id.iv_del);
        }
    }
}
