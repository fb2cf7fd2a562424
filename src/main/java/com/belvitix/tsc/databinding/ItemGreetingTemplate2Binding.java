/*
 * Binds item_greeting_template2, whose FrameLayout root has no children held by id, so the binding
 * carries only the root. bind does no child lookup; it rejects a null view and casts anything else
 * to FrameLayout.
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

import java.util.Objects;

public final class ItemGreetingTemplate2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemGreetingTemplate2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetingTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_greeting_template2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetingTemplate2Binding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView". A
    // non-null view of another type fails on the FrameLayout cast below instead.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemGreetingTemplate2Binding((FrameLayout) rootView);
  }
}
