/*
 * Receives the large avatar bitmap that AvatarTarget requests and stores it on the owning
 * SharePosterDialog. It draws the poster preview only if every other part is already set. It
 * shares this readiness check with the dialog's download-URL callback, so whichever of the two
 * finishes last does the render.
 */
package com.belvitix.tsc.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belvitix.tsc.tools.BitmapUtils;
import com.belvitix.tsc.tools.SpUtil;

class AvatarBitmapTarget extends SimpleTarget<Bitmap> {
    private final AvatarTarget outer;

    public AvatarBitmapTarget(AvatarTarget outter) {
        this.outer = outter;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        outer.owner.setLargeAvatar(resource);

        //宽度超过1080时，按宽度缩放到1080
        if (resource.getWidth() > 1080) {
            // Wider sources are replaced by the scaled result. For example, a 1440-wide bitmap is
            // swapped, while a 1080-wide one is kept as stored above.
            outer.owner.setLargeAvatar(BitmapUtils.scaleToWidth(resource, 1080));
        }
        // On success the poster goes into the dialog's preview view and the loading overlay is
        // hidden. Otherwise the overlay stays up for the other pending callback.
        if (outer.owner.getAvatar() != null && outer.owner.getCoverBitmap() != null && outer.owner.getLargeAvatar() != null && outer.owner.getCopyText() != null &&
                !outer.owner.getCopyText().equals("") && outer.owner.getQrCode() != null) {
            outer.owner.refreshPreview(outer.avatarView);
            outer.layout.setVisibility(View.GONE);
        } else {
            Bitmap avatar = outer.owner.getAvatar();
            Bitmap largeAvatar = outer.owner.getLargeAvatar();
            Bitmap coverBitmap = outer.owner.getCoverBitmap();
            String CopyText = outer.owner.getCopyText();
            "".equals(CopyText);

            if (outer.owner.getQrCode() == null) {
                String APP_DOWNLOAD_URL = SpUtil.getString("APP_DOWNLOAD_URL", "");
            }
        }
    }
}
