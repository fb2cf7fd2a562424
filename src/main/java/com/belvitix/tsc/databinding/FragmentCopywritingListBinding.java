/*
 * Binds fragment_copywriting_list: a FrameLayout root holding a SmartRefreshLayout with header and
 * footer views and a RecyclerView. bind resolves the four children by id in a fixed order and
 * throws on the first one not found, so a returned binding always has all fields set. inflate only
 * creates the view tree and delegates to bind.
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

public final class FragmentCopywritingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The pull container; the header and footer fields below are found by searching from the root,
   * not from this view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsHeader headerView;

  @NonNull
  public final ClassicsFooter footerView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCopywritingListBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ClassicsHeader headerView,
      @NonNull ClassicsFooter footerView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.headerView = headerView;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopywritingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopywritingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_copywriting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopywritingListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // refreshLayout, viewClassicsHeader and viewLoadMore also appear in other bindings of this
      // package; lookups stay within this root, so the shared names do not clash.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewClassicsHeader;
      ClassicsHeader headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.viewLoadMore;
      ClassicsFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Checked last, so a layout missing both the footer and the list reports viewLoadMore.
      id = R.id.viewRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCopywritingListBinding((FrameLayout) rootView, refreshLayout, headerView,
          footerView, recyclerView);
    }
    // Reached only via break; id still holds the id of the failed lookup, which getResourceName
    // converts to text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
