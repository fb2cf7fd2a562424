/*
 * Wraps the fragment_goods_recmd layout: a FrameLayout root with a SmartRefreshLayout, a TextView,
 * a ClassicsHeader, a ClassicsFooter and a RecyclerView found below it. inflate loads the layout
 * and hands its root to bind. bind looks up the five children in the order refreshLayout,
 * tv_album, viewClassicsHeader, viewLoadMore, viewRecyclerView. The binding is built only when all
 * five are present, so its fields are never null; the first missing view ends binding with an
 * exception naming its id.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.belvitix.tsc.R;

public final class FragmentGoodsRecmdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView albumText;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final ClassicsFooter loadMoreFooter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come from bind alone, after each of the five views has been found.
   */
  private FragmentGoodsRecmdBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView albumText,
      @NonNull ClassicsHeader refreshHeader, @NonNull ClassicsFooter loadMoreFooter,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.albumText = albumText;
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
  public static FragmentGoodsRecmdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsRecmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that root stays the layout's root; when
    // it is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_goods_recmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsRecmdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if tv_album is absent, id still holds
    // R.id.tv_album at the break and the three later ids are never searched.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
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

      // The cast requires the layout's top element to be a FrameLayout; otherwise
      // ClassCastException is thrown here.
      return new FragmentGoodsRecmdBinding((FrameLayout) rootView, refreshLayout, albumText,
          refreshHeader, loadMoreFooter, recyclerView);
    }
    // Reached only through a break, so the message names exactly one view: the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
