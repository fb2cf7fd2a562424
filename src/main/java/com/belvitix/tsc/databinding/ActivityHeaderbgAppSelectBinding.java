/*
 * Binds the activity_headerbg_app_select layout: seven views under a CoordinatorLayout root. These
 * are two RelativeLayouts, a TextView, a SmartRefreshLayout, a ClassicsHeader, a ClassicsFooter
 * and a RecyclerView. inflate builds the tree and passes its root to bind. bind locates all seven
 * by id and constructs the binding only if every one is present; otherwise it throws with the
 * missing id's name.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.belvitix.tsc.R;

public final class ActivityHeaderbgAppSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout imHeaderSelectBack;

  @NonNull
  public final RelativeLayout imHeaderSelectConfirm;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsHeader viewClassicsHeader;

  @NonNull
  public final TextView viewHeaderSelectTitle;

  @NonNull
  public final ClassicsFooter viewLoadMore;

  @NonNull
  public final RecyclerView viewRecyclerView;

  /**
   * imHeaderSelectBack and imHeaderSelectConfirm are both RelativeLayout and adjacent, so swapping
   * them compiles yet binds each field to the other view.
   */
  private ActivityHeaderbgAppSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout imHeaderSelectBack, @NonNull RelativeLayout imHeaderSelectConfirm,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ClassicsHeader viewClassicsHeader,
      @NonNull TextView viewHeaderSelectTitle, @NonNull ClassicsFooter viewLoadMore,
      @NonNull RecyclerView viewRecyclerView) {
    this.rootView = rootView;
    this.imHeaderSelectBack = imHeaderSelectBack;
    this.imHeaderSelectConfirm = imHeaderSelectConfirm;
    this.refreshLayout = refreshLayout;
    this.viewClassicsHeader = viewClassicsHeader;
    this.viewHeaderSelectTitle = viewHeaderSelectTitle;
    this.viewLoadMore = viewLoadMore;
    this.viewRecyclerView = viewRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeaderbgAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: with no parent, the root receives no parent-derived
    // LayoutParams and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeaderbgAppSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root that bind expects
    // and never parent. When attachToParent is true, the root is then added explicitly, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_headerbg_app_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeaderbgAppSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The seven lookups follow alphabetical id order. For example, if refreshLayout is found but
    // viewClassicsHeader is not, id is left as R.id.viewClassicsHeader, and viewHeaderSelectTitle,
    // viewLoadMore and viewRecyclerView are never looked up.
    missingId: {
      id = R.id.imHeaderSelectBack;
      RelativeLayout imHeaderSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (imHeaderSelectBack == null) {
        break missingId;
      }

      id = R.id.imHeaderSelectConfirm;
      RelativeLayout imHeaderSelectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imHeaderSelectConfirm == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewClassicsHeader;
      ClassicsHeader viewClassicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewClassicsHeader == null) {
        break missingId;
      }

      id = R.id.viewHeaderSelectTitle;
      TextView viewHeaderSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderSelectTitle == null) {
        break missingId;
      }

      id = R.id.viewLoadMore;
      ClassicsFooter viewLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadMore == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout requires the layout root to be of that type; a different
      // root throws ClassCastException here, after all lookups passed.
      return new ActivityHeaderbgAppSelectBinding((CoordinatorLayout) rootView, imHeaderSelectBack,
          imHeaderSelectConfirm, refreshLayout, viewClassicsHeader, viewHeaderSelectTitle,
          viewLoadMore, viewRecyclerView);
    }
    // id is the one whose lookup failed. getResourceName turns it into readable package:id/entry
    // form, ending in id/viewClassicsHeader in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
