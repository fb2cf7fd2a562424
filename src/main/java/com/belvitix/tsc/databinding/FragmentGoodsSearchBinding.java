/*
 * Gives typed access to the views of the fragment_goods_search layout: a FrameLayout root, a
 * SmartRefreshLayout with a ClassicsHeader and ClassicsFooter, and a RecyclerView. Either inflate
 * builds the view tree and passes it to bind, or a caller passes an already inflated tree to bind
 * directly. bind looks up all four children by id and builds the object only when every lookup
 * succeeds, so each public field is non-null for the life of an instance.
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

public final class FragmentGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsHeader viewClassicsHeader;

  @NonNull
  public final ClassicsFooter viewLoadMore;

  @NonNull
  public final RecyclerView viewRecyclerView;

  /**
   * Private, so bind is the only caller and its null checks guard every argument.
   */
  private FragmentGoodsSearchBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ClassicsHeader viewClassicsHeader,
      @NonNull ClassicsFooter viewLoadMore, @NonNull RecyclerView viewRecyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.viewClassicsHeader = viewClassicsHeader;
    this.viewLoadMore = viewLoadMore;
    this.viewRecyclerView = viewRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so the inflated root itself is returned; parent only
    // supplies layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so with viewLoadMore and viewRecyclerView both absent the
      // exception names viewLoadMore only.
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

      // The root cast comes after all lookups; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentGoodsSearchBinding((FrameLayout) rootView, refreshLayout,
          viewClassicsHeader, viewLoadMore, viewRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
