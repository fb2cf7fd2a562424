/*
 * Wraps the content_skin layout, which has a ConstraintLayout root and no child views exposed. The
 * inflate overloads build the tree, and bind only checks for null and casts.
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

public final class ContentSkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ContentSkinBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. The addView below does it, and it
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSkinBinding bind(@NonNull View rootView) {
    // bind resolves no children, so this check is the only place a null rootView is caught. The
    // cast below throws if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentSkinBinding((ConstraintLayout) rootView);
  }
}
