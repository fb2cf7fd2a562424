/*
 * Binds item_greeting_vp2, which holds a TextView and a RecyclerView under a RelativeLayout root.
 * inflate creates the tree; bind resolves both children in order and builds the holder, or throws
 * an exception naming the first child it could not find.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemGreetingVp2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCateName;

  /**
   * The lookup result is assigned to a RecyclerView local in bind. If the view with this id is of
   * some other class, that assignment throws ClassCastException rather than returning null.
   */
  @NonNull
  public final RecyclerView viewRecyclerView;

  private ItemGreetingVp2Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvCateName,
      @NonNull RecyclerView viewRecyclerView) {
    this.rootView = rootView;
    this.tvCateName = tvCateName;
    this.viewRecyclerView = viewRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingVp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetingVp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only for layout params. A true attachToParent then adds
    // the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_greeting_vp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetingVp2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_cateName is searched first. If it is missing, the exception names it and
      // viewRecyclerView is never looked up.
      id = R.id.tv_cateName;
      TextView tvCateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCateName == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root is cast to RelativeLayout, so a layout
      // with another root type throws ClassCastException here.
      return new ItemGreetingVp2Binding((RelativeLayout) rootView, tvCateName, viewRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
