/*
 * Binds the item_good_ layout to typed final references: a LinearLayout root with eight children,
 * namely two RelativeLayouts, one ImageView, four TextViews and one LinearLayout. Both inflate
 * overloads funnel into bind, which searches the eight ids in declaration order. bind builds the
 * binding only after every lookup succeeds, and otherwise throws. ItemGoodsAlbumBinding below uses
 * the same ids but expects viewIm to be a CustomRadiusImageView, so the two are not
 * interchangeable.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goodItemRelative;

  @NonNull
  public final ImageView viewIm;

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
   * Only reached from bind once no lookup came back null, so every public field is set.
   */
  private ItemGoodBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goodItemRelative, @NonNull ImageView viewIm,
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
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching
    // happens below through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_good_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run from goodItemRelative to vipFree, and id is updated before each one. If, say,
    // viewPrice is missing, the block is left after five searches with id pointing at viewPrice,
    // and vipFree is never checked.
    missingId: {
      id = R.id.goodItemRelative;
      RelativeLayout goodItemRelative = ViewBindings.findChildViewById(rootView, id);
      if (goodItemRelative == null) {
        break missingId;
      }

      id = R.id.viewIm;
      ImageView viewIm = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even with all
      // children present.
      return new ItemGoodBinding((LinearLayout) rootView, goodItemRelative, viewIm, viewMarketPrice,
          viewName, viewPrice, viewPriceName, viewShow, vipFree);
    }
    // The resource name of the first missing id, in package:type/entry form, becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
