/*
 * Binds fragment_copywriting_search_result_x: a FrameLayout root containing a SmartRefreshLayout,
 * a RecyclerView, a ClassicsHeader and a ClassicsFooter. bind looks each up by id in that order
 * and returns a binding only when all four exist; otherwise it throws with the first missing id's
 * name. It shares the refreshLayout, viewClassicsHeader and viewLoadMore ids with the
 * fragment_copywriting_list binding but has its own RecyclerView id.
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

public final class FragmentCopywritingSearchResultXBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassicsHeader headerView;

  @NonNull
  public final ClassicsFooter footerView;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentCopywritingSearchResultXBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull ClassicsHeader headerView, @NonNull ClassicsFooter footerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.headerView = headerView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopywritingSearchResultXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopywritingSearchResultXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_copywriting_search_result_x, parent, false);
    // Requires a non-null parent when true; the inflater never attaches the view itself because
    // false is passed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopywritingSearchResultXBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Unlike in the plain list binding, the RecyclerView is checked second, so a missing list is
      // reported before a missing header or footer.
      id = R.id.rvCopywritingSearchResult;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new FragmentCopywritingSearchResultXBinding((FrameLayout) rootView, refreshLayout,
          recyclerView, headerView, footerView);
    }
    // Reached only through break, when a lookup returned null; the numeric id is turned into its
    // resource name for the message, for example package:id/viewLoadMore if the footer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
