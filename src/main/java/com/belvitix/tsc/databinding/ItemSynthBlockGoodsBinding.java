/*
 * Wraps an inflated item_synth_block_goods row whose root is a LinearLayout. It keeps references
 * to five required children: two text views, an image, a LinearLayout and a RelativeLayout. Both
 * inflate overloads funnel into bind, which finds the children in a fixed order and builds the
 * binding only when all five exist. The first missing id ends the lookups and is reported in a
 * NullPointerException.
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

public final class ItemSynthBlockGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cateText;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final RelativeLayout deleteLayout;

  /**
   * Private, so the only way in is through bind. The arguments follow the order of the lookups
   * there.
   */
  private ItemSynthBlockGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView cateText,
      @NonNull ImageView goodsImage, @NonNull TextView goodsNameText,
      @NonNull LinearLayout profileLayout, @NonNull RelativeLayout deleteLayout) {
    this.rootView = rootView;
    this.cateText = cateText;
    this.goodsImage = goodsImage;
    this.goodsNameText = goodsNameText;
    this.profileLayout = profileLayout;
    this.deleteLayout = deleteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthBlockGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthBlockGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the row itself and not the parent.
    View root = inflater.inflate(R.layout.item_synth_block_goods, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthBlockGoodsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing view's id. For example, if
    // goodsProfile is absent, cateName, goodsImage and goodsName pass, id stays at
    // R.id.goodsProfile, and viewDel is never looked up.
    missingId: {
      id = R.id.cateName;
      TextView cateText = ViewBindings.findChildViewById(rootView, id);
      if (cateText == null) {
        break missingId;
      }

      id = R.id.goodsImage;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.goodsProfile;
      // The declared LinearLayout type fixes what findChildViewById returns. If the view with this
      // id is of another type, the assignment throws ClassCastException rather than yielding null.
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.viewDel;
      // Same rule as above: the view must be a RelativeLayout, or ClassCastException is thrown.
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemSynthBlockGoodsBinding((LinearLayout) rootView, cateText, goodsImage,
          goodsNameText, profileLayout, deleteLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
