/*
 * Wraps the inflated empty_headerbg_list layout, whose root must be a FrameLayout, in a
 * ViewBinding that exposes only that root. Both inflate overloads end in bind, which checks and
 * casts the view; no child views are looked up or held.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitix.tsc.R;

public final class EmptyHeaderbgListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyHeaderbgListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHeaderbgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHeaderbgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters from it; attaching is left
    // to the next step, so a caller passing true must also pass a parent.
    View root = inflater.inflate(R.layout.empty_headerbg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHeaderbgListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyHeaderbgListBinding((FrameLayout) rootView);
  }
}
