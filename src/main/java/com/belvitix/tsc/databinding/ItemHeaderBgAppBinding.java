/*
 * Binds item_header_bg_app: two ImageViews, ivSelect and viewHeaderBgApp, under a RelativeLayout
 * root. bind looks up iv_select before view_headerBgApp and builds the holder only when both
 * exist. inflate feeds bind a freshly inflated tree.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemHeaderBgAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Both fields share the ImageView type but come from different ids, so code must use the field
   * name, not the type, to tell them apart.
   */
  @NonNull
  public final ImageView viewHeaderBgApp;

  private ItemHeaderBgAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView viewHeaderBgApp) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.viewHeaderBgApp = viewHeaderBgApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBgAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBgAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_bg_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBgAppBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If iv_select is found but view_headerBgApp is not, id has
    // already moved on, so the error names view_headerBgApp.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.view_headerBgApp;
      ImageView viewHeaderBgApp = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBgApp == null) {
        break missingId;
      }

      return new ItemHeaderBgAppBinding((RelativeLayout) rootView, ivSelect, viewHeaderBgApp);
    }
    // Maps the id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
