/*
 * Holds the FrameLayout root of the empty_topic layout as a ViewBinding with no child fields.
 * Creation always goes through bind, either directly on an existing view or after inflate.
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

public final class EmptyTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyTopicBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is built detached and without layout parameters taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses bind so its null check and cast also apply to freshly inflated views.
    return bind(root);
  }

  @NonNull
  public static EmptyTopicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyTopicBinding((FrameLayout) rootView);
  }
}
