/*
 * Wraps the item_goods_video_clip layout so callers reach its six child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. A caller that already has an inflated view can call bind directly. bind finds every child
 * under the root, stops at the first one that is absent, and otherwise builds the holder. The
 * LinearLayout root and the view fields are set once in the private constructor and are never
 * reassigned.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.CustomRadiusImageView;

public final class ItemGoodsVideoClipBinding implements ViewBinding {
  /**
   * The root of the item tree, returned by getRoot. bind casts it to LinearLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goodItemRelative;

  @NonNull
  public final TextView thumb;

  @NonNull
  public final LinearLayout thumbIcon;

  @NonNull
  public final LinearLayout videoBtn;

  @NonNull
  public final CustomRadiusImageView viewIm;

  @NonNull
  public final TextView viewName;

  private ItemGoodsVideoClipBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goodItemRelative, @NonNull TextView thumb,
      @NonNull LinearLayout thumbIcon, @NonNull LinearLayout videoBtn,
      @NonNull CustomRadiusImageView viewIm, @NonNull TextView viewName) {
    this.rootView = rootView;
    this.goodItemRelative = goodItemRelative;
    this.thumb = thumb;
    this.thumbIcon = thumbIcon;
    this.videoBtn = videoBtn;
    this.viewIm = viewIm;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsVideoClipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsVideoClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params and attaching is
    // done by hand below. When attachToParent is true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_video_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsVideoClipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup last tried, so breaking out leaves it on the first missing view.
    // For example, if goodItemRelative and thumb are found but thumbIcon is not, the error names
    // R.id.thumbIcon and viewIm and viewName are never searched.
    missingId: {
      id = R.id.goodItemRelative;
      RelativeLayout goodItemRelative = ViewBindings.findChildViewById(rootView, id);
      if (goodItemRelative == null) {
        break missingId;
      }

      id = R.id.thumb;
      TextView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbIcon;
      LinearLayout thumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbIcon == null) {
        break missingId;
      }

      id = R.id.videoBtn;
      LinearLayout videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.viewIm;
      CustomRadiusImageView viewIm = ViewBindings.findChildViewById(rootView, id);
      if (viewIm == null) {
        break missingId;
      }

      id = R.id.viewName;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      return new ItemGoodsVideoClipBinding((LinearLayout) rootView, goodItemRelative, thumb,
          thumbIcon, videoBtn, viewIm, viewName);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception text shows
    // a readable view name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
