/*
 * Binds the adapter_view_default layout, a FrameLayout root with an error ImageView, a
 * LinearLayout, an AVLoadingIndicatorView, a LoadingText and a message TextView, to typed fields.
 * inflate builds the tree and passes its root to bind. bind finds the five children by id in a
 * fixed order and hands them to a constructor that only stores them. A missing child ends binding
 * with a NullPointerException naming that view's resource.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.LoadingText;
import com.wang.avi.AVLoadingIndicatorView;

public final class AdapterViewDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView viewError;

  @NonNull
  public final LinearLayout viewLoading;

  /**
   * The lookup in bind returns whatever class it finds, so a view of another class under this id
   * fails with ClassCastException at the assignment instead of giving null.
   */
  @NonNull
  public final AVLoadingIndicatorView viewLoadingIndicator;

  @NonNull
  public final LoadingText viewLoadingText;

  @NonNull
  public final TextView viewMsg;

  private AdapterViewDefaultBinding(@NonNull FrameLayout rootView, @NonNull ImageView viewError,
      @NonNull LinearLayout viewLoading,
      @NonNull AVLoadingIndicatorView viewLoadingIndicator, @NonNull LoadingText viewLoadingText,
      @NonNull TextView viewMsg) {
    this.rootView = rootView;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewLoadingIndicator = viewLoadingIndicator;
    this.viewLoadingText = viewLoadingText;
    this.viewMsg = viewMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's FrameLayout root and not parent;
    // attaching, when asked, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_view_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view;
    // viewError is checked first, so its absence is the one reported when several are gone.
    missingId: {
      id = R.id.viewError;
      ImageView viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.viewLoadingIndicator;
      AVLoadingIndicatorView viewLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.viewLoadingText;
      LoadingText viewLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingText == null) {
        break missingId;
      }

      id = R.id.viewMsg;
      TextView viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs a FrameLayout root, or a
      // ClassCastException is thrown.
      return new AdapterViewDefaultBinding((FrameLayout) rootView, viewError, viewLoading,
          viewLoadingIndicator, viewLoadingText, viewMsg);
    }
    // Turns the id into its package:type/entry resource name, so the message names the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
