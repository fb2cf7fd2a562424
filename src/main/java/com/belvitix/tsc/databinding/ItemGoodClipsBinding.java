/*
 * Binds the item_good_clips layout to typed final references: a LinearLayout root with eleven
 * children, namely two RelativeLayouts, five TextViews, three LinearLayouts and one
 * CustomRadiusImageView. Both inflate overloads end in bind. bind searches the eleven ids in
 * declaration order, then either builds the binding or throws with the first missing id.
 * ItemGoodsImagesBinding below declares the same eleven ids with the same types but inflates
 * item_goods_images. The two classes cannot be swapped, because each inflate names its own layout.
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

public final class ItemGoodClipsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to LinearLayout, so the layout's top
   * element must be one.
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

  /**
   * The lookup assigns the found view to this type, so the view with this id must be a
   * CustomRadiusImageView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomRadiusImageView viewIm;

  @NonNull
  public final TextView viewMarketPrice;

  @NonNull
  public final TextView viewName;

  @NonNull
  public final TextView viewPrice;

  @NonNull
  public final TextView viewPriceName;

  @NonNull
  public final RelativeLayout viewShow;

  @NonNull
  public final LinearLayout vipFree;

  /**
   * Private; bind is the only caller, and it arrives here only after all eleven lookups succeed,
   * so no field can be null.
   */
  private ItemGoodClipsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goodItemRelative, @NonNull TextView thumb,
      @NonNull LinearLayout thumbIcon, @NonNull LinearLayout videoBtn,
      @NonNull CustomRadiusImageView viewIm, @NonNull TextView viewMarketPrice,
      @NonNull TextView viewName, @NonNull TextView viewPrice, @NonNull TextView viewPriceName,
      @NonNull RelativeLayout viewShow, @NonNull LinearLayout vipFree) {
    this.rootView = rootView;
    this.goodItemRelative = goodItemRelative;
    this.thumb = thumb;
    this.thumbIcon = thumbIcon;
    this.videoBtn = videoBtn;
    this.viewIm = viewIm;
    this.viewMarketPrice = viewMarketPrice;
    this.viewName = viewName;
    this.viewPrice = viewPrice;
    this.viewPriceName = viewPriceName;
    this.viewShow = viewShow;
    this.vipFree = vipFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodClipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the parent's
    // type. The real attach is the addView step, which fails if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.item_good_clips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodClipsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // id is assigned before each search, so a null result leaves the block with id naming that
    // view. For example, if videoBtn is absent, four searches run, id points at videoBtn, and the
    // seven views after it are not searched.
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

      id = R.id.viewMarketPrice;
      TextView viewMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewMarketPrice == null) {
        break missingId;
      }

      id = R.id.viewName;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      TextView viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.viewPriceName;
      TextView viewPriceName = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceName == null) {
        break missingId;
      }

      id = R.id.viewShow;
      RelativeLayout viewShow = ViewBindings.findChildViewById(rootView, id);
      if (viewShow == null) {
        break missingId;
      }

      id = R.id.vipFree;
      LinearLayout vipFree = ViewBindings.findChildViewById(rootView, id);
      if (vipFree == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // child was found.
      return new ItemGoodClipsBinding((LinearLayout) rootView, goodItemRelative, thumb, thumbIcon,
          videoBtn, viewIm, viewMarketPrice, viewName, viewPrice, viewPriceName, viewShow, vipFree);
    }
    // The first missing id is turned into its package:type/entry name and attached to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
