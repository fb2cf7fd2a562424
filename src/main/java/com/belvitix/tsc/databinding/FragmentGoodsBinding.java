/*
 * Exposes the fragment_goods layout as typed fields: a FrameLayout root with a SmartRefreshLayout,
 * a ClassicsHeader, a ClassicsFooter and a RecyclerView beneath it. inflate loads the layout and
 * passes the root to bind. bind checks refreshLayout, viewClassicsHeader, viewLoadMore and
 * viewRecyclerView in that order and builds the binding only when all four exist. A missing view
 * stops binding with an exception naming that id, so a binding instance never holds a null field.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.belvitix.tsc.R;

public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final ClassicsFooter loadMoreFooter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Header comes before footer in both the parameters and the lookups; passing them swapped would
   * not compile, because their types differ.
   */
  private FragmentGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ClassicsHeader refreshHeader,
      @NonNull ClassicsFooter loadMoreFooter, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.refreshHeader = refreshHeader;
    this.loadMoreFooter = loadMoreFooter;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the returned root is the layout's
    // root and not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If viewClassicsHeader is absent, the break leaves id set to it, viewLoadMore and
    // viewRecyclerView are never searched, and the thrown message names viewClassicsHeader's
    // resource.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewClassicsHeader;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.viewLoadMore;
      ClassicsFooter loadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFooter == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentGoodsBinding((FrameLayout) rootView, refreshLayout, refreshHeader,
          loadMoreFooter, recyclerView);
    }
    // getResourceName converts the first missing id into its package:type/name form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
