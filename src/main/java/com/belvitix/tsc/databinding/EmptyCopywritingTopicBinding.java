/*
 * Wraps the empty_copywriting_topic layout's FrameLayout root as its sole field. The inflate
 * overloads create the tree and pass it to bind, which checks and casts the root without any child
 * lookups.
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

public final class EmptyCopywritingTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyCopywritingTopicBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCopywritingTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCopywritingTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_copywriting_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCopywritingTopicBinding bind(@NonNull View rootView) {
    // A null root, possible at runtime despite the annotation, is rejected with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a FrameLayout root is accepted; any other view type throws ClassCastException from this
    // cast.
    return new EmptyCopywritingTopicBinding((FrameLayout) rootView);
  }
}
