/*
 * Binds the item_goods_album layout to typed final references: a LinearLayout root with eight
 * children, namely two RelativeLayouts, one CustomRadiusImageView, four TextViews and one
 * LinearLayout. Both inflate overloads end in bind, which searches the eight ids in declaration
 * order. bind builds the binding only when all eight ids are found, and otherwise throws with the
 * first missing one. It declares the same ids as ItemGoodBinding above, differing in its layout
 * and in requiring viewIm to be a CustomRadiusImageView.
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

public final class ItemGoodsAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goodItemRelative;

  /**
   * The found view is assigned to this type, so the view under viewIm must be a
   * CustomRadiusImageView or bind throws ClassCastException.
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
   * Reached only from bind after every lookup returned a view, so none of the public fields is
   * null.
   */
  private ItemGoodsAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goodItemRelative, @NonNull CustomRadiusImageView viewIm,
      @NonNull TextView viewMarketPrice, @NonNull TextView viewName, @NonNull TextView viewPrice,
      @NonNull TextView viewPriceName, @NonNull RelativeLayout viewShow,
      @NonNull LinearLayout vipFree) {
    this.rootView = rootView;
    this.goodItemRelative = goodItemRelative;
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
  public static ItemGoodsAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAlbumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // Before each search, id is set to the view being looked up. A null result leaves the block at
    // once; for example, a missing viewName stops the scan after four searches and is the id
    // reported.
    missingId: {
      id = R.id.goodItemRelative;
      RelativeLayout goodItemRelative = ViewBindings.findChildViewById(rootView, id);
      if (goodItemRelative == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even with all eight
      // children present.
      return new ItemGoodsAlbumBinding((LinearLayout) rootView, goodItemRelative, viewIm,
          viewMarketPrice, viewName, viewPrice, viewPriceName, viewShow, vipFree);
    }
    // The first missing id is turned into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
