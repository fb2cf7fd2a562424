/*
 * Binds item_greeting_mask: under a RelativeLayout root it resolves ivMask and llClearMask and
 * keeps them in final fields. inflate creates the views, bind checks them, and getRoot hands the
 * root back for placement.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemGreetingMaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final LinearLayout llClearMask;

  private ItemGreetingMaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMask,
      @NonNull LinearLayout llClearMask) {
    this.rootView = rootView;
    this.ivMask = ivMask;
    this.llClearMask = llClearMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetingMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent given here only shapes the root's layout params. The root joins the parent only
    // through the addView call below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_greeting_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetingMaskBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id naming the view that was not found. For example, it names ll_clearMask when iv_mask
    // exists but ll_clearMask does not.
    missingId: {
      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ll_clearMask;
      LinearLayout llClearMask = ViewBindings.findChildViewById(rootView, id);
      if (llClearMask == null) {
        break missingId;
      }

      // Both children were found. The root must really be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ItemGreetingMaskBinding((RelativeLayout) rootView, ivMask, llClearMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
