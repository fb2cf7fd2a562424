/*
 * Wraps the content_skin2 layout, whose root is a ConstraintLayout. The binding exposes only that
 * root, so bind checks for null and casts without looking up any children.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvitix.tsc.R;

public final class ContentSkin2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ContentSkin2Binding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentSkin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSkin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_skin2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSkin2Binding bind(@NonNull View rootView) {
    // There are no child lookups that would dereference rootView, so null is rejected explicitly
    // here. A non-ConstraintLayout root fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentSkin2Binding((ConstraintLayout) rootView);
  }
}
