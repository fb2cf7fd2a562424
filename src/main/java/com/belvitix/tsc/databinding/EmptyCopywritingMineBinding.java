/*
 * Binds the empty_copywriting_mine layout, whose only exposed view is its FrameLayout root.
 * inflate delegates to bind, which checks the root and casts it.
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

public final class EmptyCopywritingMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyCopywritingMineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCopywritingMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCopywritingMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_copywriting_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCopywritingMineBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so a null root is rejected here with a
    // NullPointerException carrying "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing a view that is not a FrameLayout makes this cast throw ClassCastException.
    return new EmptyCopywritingMineBinding((FrameLayout) rootView);
  }
}
