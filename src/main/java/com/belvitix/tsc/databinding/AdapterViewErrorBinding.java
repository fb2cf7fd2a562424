/*
 * Gives typed access to the views of the adapter_view_error layout, a FrameLayout holding an
 * ImageView and a TextView. The inflate overloads create the tree and pass it to bind. bind
 * resolves the children in order and returns a binding, or stops at the first missing one and
 * throws with its resource name.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class AdapterViewErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView viewError;

  @NonNull
  public final TextView viewMsg;

  private AdapterViewErrorBinding(@NonNull FrameLayout root, @NonNull ImageView viewError,
      @NonNull TextView viewMsg) {
    this.root = root;
    this.viewError = viewError;
    this.viewMsg = viewMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so layout parameters come from the parent if one is given.
    // The addView that follows does the attaching, and it fails on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just searched. As a result, the
    // code after the block reports exactly which required child was absent.
    missingId: {
      id = R.id.viewError;
      ImageView viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.viewMsg;
      TextView viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout raises
      // ClassCastException rather than the missing-view error.
      return new AdapterViewErrorBinding((FrameLayout) rootView, viewError, viewMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
