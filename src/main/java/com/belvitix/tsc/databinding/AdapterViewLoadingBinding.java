/*
 * Gives typed access to the adapter_view_loading layout: a FrameLayout root holding a ProgressBar,
 * a LinearLayout and the app's LoadingText view. The inflate overloads build the tree and delegate
 * to bind. bind looks up the three children in a fixed order and builds the binding only if all of
 * them are present. Otherwise it throws a NullPointerException naming the first id that was not
 * found.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.LoadingText;

public final class AdapterViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final LinearLayout viewLoading;

  @NonNull
  public final LoadingText viewLoadingText;

  private AdapterViewLoadingBinding(@NonNull FrameLayout root,
      @NonNull ProgressBar progressBarLoading, @NonNull LinearLayout viewLoading,
      @NonNull LoadingText viewLoadingText) {
    this.root = root;
    this.progressBarLoading = progressBarLoading;
    this.viewLoading = viewLoading;
    this.viewLoadingText = viewLoadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the view is only measured against the parent's layout
    // parameters. It is attached just below, and only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: progressBar_loading, then viewLoading, then viewLoadingText. If the
    // progress bar exists but viewLoading does not, the break leaves id at viewLoading, and that
    // is the name reported.
    missingId: {
      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.viewLoadingText;
      LoadingText viewLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The unchecked cast requires the layout's
      // root to be a FrameLayout.
      return new AdapterViewLoadingBinding((FrameLayout) rootView, progressBarLoading, viewLoading,
          viewLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
