/*
 * Wraps the item_tab_text layout, whose root is itself a single TextView, so there are no child
 * lookups and getRoot is the only view reference.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitix.tsc.R;

import java.util.Objects;

public final class ItemTabTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTabTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTextBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView". A root that is not
    // a TextView makes the cast below throw ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemTabTextBinding((TextView) rootView);
  }
}
