/*
 * Wraps the empty_copywriting_favorite layout, keeping only its FrameLayout root. inflate builds
 * the view and hands it to bind. bind validates the root and casts it without looking up any
 * children.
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

public final class EmptyCopywritingFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyCopywritingFavoriteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCopywritingFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCopywritingFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_copywriting_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCopywritingFavoriteBinding bind(@NonNull View rootView) {
    // Guards against a null root arriving despite the annotation; it throws
    // NullPointerException("rootView") rather than building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fixes the root type as FrameLayout; any other type throws ClassCastException here.
    return new EmptyCopywritingFavoriteBinding((FrameLayout) rootView);
  }
}
