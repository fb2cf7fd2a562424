/*
 * Ties the item_synth_block_video_clip layout to typed references for its six child views, held
 * beside a RelativeLayout root. The inflate methods build the view tree and hand it to bind. bind
 * looks up each child by resource ID and constructs the object only once all six are found.
 * Callers then reach the views through the public fields and getRoot.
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

public final class ItemSynthBlockVideoClipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView thumb;

  @NonNull
  public final LinearLayout thumbIcon;

  @NonNull
  public final LinearLayout videoBtn;

  @NonNull
  public final RelativeLayout viewDel;

  @NonNull
  public final CustomRadiusImageView viewIm;

  @NonNull
  public final TextView viewName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemSynthBlockVideoClipBinding(@NonNull RelativeLayout rootView, @NonNull TextView thumb,
      @NonNull LinearLayout thumbIcon, @NonNull LinearLayout videoBtn,
      @NonNull RelativeLayout viewDel, @NonNull CustomRadiusImageView viewIm,
      @NonNull TextView viewName) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.thumbIcon = thumbIcon;
    this.videoBtn = videoBtn;
    this.viewDel = viewDel;
    this.viewIm = viewIm;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthBlockVideoClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthBlockVideoClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false still lets the parent supply layout parameters,
    // and attaching is done separately below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_synth_block_video_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthBlockVideoClipBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource ID reported in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out of the block with id still on that
    // child. For example, if thumb and thumbIcon are found but videoBtn is absent, the exception
    // names the videoBtn resource and the remaining lookups never run.
    missingId: {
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

      id = R.id.viewDel;
      RelativeLayout viewDel = ViewBindings.findChildViewById(rootView, id);
      if (viewDel == null) {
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemSynthBlockVideoClipBinding((RelativeLayout) rootView, thumb, thumbIcon,
          videoBtn, viewDel, viewIm, viewName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
