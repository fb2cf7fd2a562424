/*
 * Binds item_greeting_festival: a RelativeLayout root with an ImageView ivFestival and a
 * LinearLayout llClearFestival. Callers inflate, optionally attach to a parent, and receive the
 * holder. bind demands both children and otherwise reports the first absent id.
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

public final class ItemGreetingFestivalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFestival;

  /**
   * Non-null like the other view fields in this class, because bind refuses to construct the
   * binding unless the lookup found this view.
   */
  @NonNull
  public final LinearLayout llClearFestival;

  private ItemGreetingFestivalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFestival, @NonNull LinearLayout llClearFestival) {
    this.rootView = rootView;
    this.ivFestival = ivFestival;
    this.llClearFestival = llClearFestival;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetingFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps layout-param resolution from the parent
    // separate from attachment. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_greeting_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetingFestivalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_festival first, then ll_clearFestival. A null result breaks out with id still
    // naming that view, so at most one missing view is reported per call.
    missingId: {
      id = R.id.iv_festival;
      ImageView ivFestival = ViewBindings.findChildViewById(rootView, id);
      if (ivFestival == null) {
        break missingId;
      }

      id = R.id.ll_clearFestival;
      LinearLayout llClearFestival = ViewBindings.findChildViewById(rootView, id);
      if (llClearFestival == null) {
        break missingId;
      }

      return new ItemGreetingFestivalBinding((RelativeLayout) rootView, ivFestival,
          llClearFestival);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
