/*
 * Binds the activity_mine_header layout, a RelativeLayout root with two image views and one text
 * view, to typed, non-null fields. Both inflate methods end in bind, which either returns a
 * complete binding or throws naming the first missing id.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivityMineHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its RelativeLayout type, which is the same
   * object passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMineHeader;

  @NonNull
  public final TextView viewChangeHeaderTip;

  private ActivityMineHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMineHeader, @NonNull TextView viewChangeHeaderTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMineHeader = ivMineHeader;
    this.viewChangeHeaderTip = viewChangeHeaderTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The explicit addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // The lookup order is iv_back, iv_mineHeader, viewChangeHeaderTip, and if several are missing,
    // the earliest in that order is the one reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mineHeader;
      ImageView ivMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHeader == null) {
        break missingId;
      }

      id = R.id.viewChangeHeaderTip;
      TextView viewChangeHeaderTip = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeHeaderTip == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three lookups succeed, so a root of another
      // class with every id present throws ClassCastException here.
      return new ActivityMineHeaderBinding((RelativeLayout) rootView, ivBack, ivMineHeader,
          viewChangeHeaderTip);
    }
    // Turns the missing id into its full resource name for the message of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
