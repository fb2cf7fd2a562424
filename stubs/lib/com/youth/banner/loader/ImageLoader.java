// Stand-in for banner 1.x's image loader (com.youth.banner; no registry serves 1.x): makes the view of
// one banner page and draws an image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
