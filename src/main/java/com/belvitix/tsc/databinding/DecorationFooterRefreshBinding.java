/*
 * Wraps the decoration_footer_refresh layout, whose root is a LinearLayout with no children
 * exposed. The inflate overloads inflate it and pass it to bind, which only rejects null and casts
 * the root.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitix.tsc.R;

public final class DecorationFooterRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private DecorationFooterRefreshBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DecorationFooterRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorationFooterRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, only shapes the layout
    // parameters. With attachToParent true, the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.decoration_footer_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationFooterRefreshBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, so null is rejected here explicitly. A root of another
    // type fails at the LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DecorationFooterRefreshBinding((LinearLayout) rootView);
  }
}
