/*
 * Binds the empty_headerbg layout and exposes only its FrameLayout root. inflate builds the view
 * and bind wraps it, with no child views looked up.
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

public final class EmptyHeaderbgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyHeaderbgBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHeaderbgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHeaderbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_headerbg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHeaderbgBinding bind(@NonNull View rootView) {
    // Fails fast on a null root, which the annotation alone does not prevent, by throwing
    // NullPointerException("rootView").
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is cast to FrameLayout, so any other root type throws ClassCastException.
    return new EmptyHeaderbgBinding((FrameLayout) rootView);
  }
}
