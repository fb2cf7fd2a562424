/*
 * Supplies the banner library with image views that have rounded corners and fills them through
 * Glide; the radius given to the constructor is applied to every view this loader creates.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

	private float radius;

	public BannerImageLoader(float radius) {
		this.radius = radius;
	}

	@Override
	public ImageView createImageView(Context context) {
		RadiusRectangleImageView imageView = new RadiusRectangleImageView(context);
		imageView.setCornerRadiusDp(context, radius);
		return imageView;
	}

	@Override
	public void displayImage(Context context, Object path, ImageView imageView) {
		// Default request options are applied, and the path object is passed to Glide unchanged.
		Glide.with(context).load(path).apply(new com.bumptech.glide.request.RequestOptions()).into(imageView);

	}
}
