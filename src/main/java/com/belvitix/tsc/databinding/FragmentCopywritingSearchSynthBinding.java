/*
 * Gives typed access to the views of the fragment_copywriting_search_synth layout: a FrameLayout
 * root with a SmartRefreshLayout, a ClassicsFooter, a ClassicsHeader and a RecyclerView beneath
 * it. Callers can inflate the layout through either inflate overload, and both end in bind.
 * Callers that already hold an inflated root can pass it to bind directly. bind resolves each
 * child view once and stores it in a final field, so the fields need no null checks after
 * construction. If any required child is missing, no binding is created and the exception names
 * the missing id.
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

public final class FragmentCopywritingSearchSynthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsFooter loadMoreFooter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that instances come only from bind, which has already checked that each view
   * exists.
   */
  private FragmentCopywritingSearchSynthBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ClassicsFooter loadMoreFooter,
      @NonNull ClassicsHeader refreshHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.loadMoreFooter = loadMoreFooter;
    this.refreshHeader = refreshHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopywritingSearchSynthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopywritingSearchSynthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Here parent only supplies layout params, and attaching
    // is done by hand below so that root is always the layout's own root rather than parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_copywriting_search_synth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopywritingSearchSynthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in order. If viewLoadMore is absent, id is left as R.id.viewLoadMore at the
    // break, viewRefreshHeader and viewRv are never searched, and the message names viewLoadMore's
    // resource.
    missingId: {
      id = R.id.refreshLayout;
      // ViewBindings.findChildViewById searches only the root's descendants, not the root itself,
      // and returns null on a miss.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewLoadMore;
      ClassicsFooter loadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFooter == null) {
        break missingId;
      }

      id = R.id.viewRefreshHeader;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.viewRv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentCopywritingSearchSynthBinding((FrameLayout) rootView, refreshLayout,
          loadMoreFooter, refreshHeader, recyclerView);
    }
    // Reached only through a break, so id is the first missing one; getResourceName turns it into
    // a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
