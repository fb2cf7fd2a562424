/*
 * Glide bitmap transformation that takes the centre square of an image, draws it as a filled
 * circle, and outlines that circle with a stroke of the configured width and colour. The stroke
 * paint is built once in the constructor and reused on each transform. Stroke width and colour
 * also feed the disk cache key, equals and hashCode, so two instances with the same pair are
 * interchangeable for Glide's caches.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public class CircleCropTransformation extends BitmapTransformation {

  private Paint paint;
  private float strokeWidth;
  private int color;

  private final String className = getClass().getName();

  //圆形边框宽度 圆形边框颜色
  public CircleCropTransformation(float strokeWidth, int color) {
    super();
    this.strokeWidth = strokeWidth;
    this.color = color;
    paint = new Paint();
    paint.setColor(color);
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setStrokeWidth(strokeWidth);
    paint.setDither(true);
  }

  @Override
  public Bitmap transform(Context context, BitmapPool pool,  Bitmap toTransform, int outWidth, int outHeight) {
    // The output size comes from the source's shorter side, not from outWidth and outHeight.
    return cropToCircle(pool,toTransform);
  }

  private Bitmap cropToCircle(BitmapPool pool, Bitmap source) {
    // Worked example: a 400x300 source gives size 300, x 50 and y 0, so the middle 300x300 square
    // is kept.
    int size = Math.min(source.getWidth(), source.getHeight());

    int x = (source.getWidth() - size) / 2;
    int y = (source.getHeight() - size) / 2;

    Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

    // A pooled ARGB_8888 bitmap of the square size is reused when the pool has one; otherwise a
    // new one is allocated.
    Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
    if (result == null) {
      result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    }
    Canvas canvas = new Canvas(result);
    Paint mPaint = new Paint();

    mPaint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
    mPaint.setAntiAlias(true);
    // The stroke is centred on its path, so the outline radius is inset by half the stroke width
    // to keep the whole ring inside the bitmap. For example, size 300 and stroke 10 draw the ring
    // at radius 145, covering radius 140 to 150.
    float r = size / 2f;

    //先画内圆
    canvas.drawCircle(r, r, r, mPaint);
    //后画空心圆
    canvas.drawCircle(r, r, r - strokeWidth / 2, paint);
    return result;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // The key text joins the class name, stroke width and colour, matching equals, so instances
    // with different styles never share disk cache entries.
    messageDigest.update((className + strokeWidth + color).getBytes());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CircleCropTransformation
        && Float.compare(((CircleCropTransformation) o).strokeWidth, strokeWidth) == 0
        && ((CircleCropTransformation) o).color == color;
  }

  @Override
  public int hashCode() {
    // Instances with the same stroke width and color hash the same.
    return (className.hashCode() * 31 + Float.floatToIntBits(strokeWidth)) * 31 + color;
  }
}
