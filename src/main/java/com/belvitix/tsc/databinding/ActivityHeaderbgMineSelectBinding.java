/*
 * Gives typed, non-null access to the views of the activity_headerbg_mine_select layout: a
 * CoordinatorLayout root holding two RelativeLayouts, a TextView and a RecyclerView. Both inflate
 * overloads build the view tree and pass it to bind, which can also wrap a tree inflated
 * elsewhere. bind finds each child by id and builds the holder only when all four exist, so a
 * caller never gets an instance with a missing view.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivityHeaderbgMineSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityHeaderbgMineSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout confirmLayout,
      @NonNull TextView titleView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.confirmLayout = confirmLayout;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeaderbgMineSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeaderbgMineSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so the parent only
    // supplies layout params; the addView below does the attaching, and bind runs on the root in
    // both cases.
    View root = inflater.inflate(R.layout.activity_headerbg_mine_select, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with null this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeaderbgMineSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imHeaderSelectBack;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.imHeaderSelectConfirm;
      RelativeLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.viewHeaderSelectTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CoordinatorLayout.
      return new ActivityHeaderbgMineSelectBinding((CoordinatorLayout) rootView, backLayout,
          confirmLayout, titleView, recyclerView);
    }
    // id still holds the lookup that failed, so the message names only the first missing view in
    // check order, as the package:type/entry name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
