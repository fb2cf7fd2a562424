/*
 * Receives the small avatar bitmap, stores it on the owning SharePosterDialog, and only then
 * starts loading the large image from url into an AvatarBitmapTarget. That follow-on target reads
 * the public view fields to draw the preview and hide the overlay.
 */
package com.belvitix.tsc.view;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.model.LazyHeaders;

class AvatarTarget extends SimpleTarget<Bitmap> {
    private final String url;
    public final ImageView avatarView;
    public final RelativeLayout layout;
    SharePosterDialog owner;


    public AvatarTarget(SharePosterDialog owner, String url, ImageView iv, RelativeLayout ll) {
        this.owner = owner;
        this.url = url;
        this.avatarView = iv;
        this.layout = ll;
    }


    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The small avatar is stored first so that it is already set when AvatarBitmapTarget runs
        // its readiness check.
        owner.setAvatar(resource);
        //加载大图
        Glide.with(owner.getContext())
                .asBitmap()
                .load(new GlideUrl(url, new LazyHeaders.Builder().addHeader("User-Agent", "android").build()))
                .into(new AvatarBitmapTarget(this));
    }
}
