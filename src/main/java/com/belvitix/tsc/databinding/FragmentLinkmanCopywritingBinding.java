/*
 * Holds direct references to the views of the fragment_linkman_copywriting layout, so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up the four required children by id in a fixed order and stops at
 * the first one that is absent, so a binding object exists only when all four were found. getRoot
 * then returns the FrameLayout at the top of that tree.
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

public final class FragmentLinkmanCopywritingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsFooter rvCpyrtLoadmore;

  @NonNull
  public final ClassicsHeader rvCpyrtRefresh;

  @NonNull
  public final RecyclerView rvCpytList;

  private FragmentLinkmanCopywritingBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ClassicsFooter rvCpyrtLoadmore,
      @NonNull ClassicsHeader rvCpyrtRefresh, @NonNull RecyclerView rvCpytList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvCpyrtLoadmore = rvCpyrtLoadmore;
    this.rvCpyrtRefresh = rvCpyrtRefresh;
    this.rvCpytList = rvCpytList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkmanCopywritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkmanCopywritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent is
    // used only to build layout params; attaching is done separately below. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_linkman_copywriting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkmanCopywritingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the absent
    // view. For example, if rv_cpyrtRefresh is missing, refreshLayout and rv_cpyrtLoadmore were
    // found, and the message names rv_cpyrtRefresh.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_cpyrtLoadmore;
      ClassicsFooter rvCpyrtLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (rvCpyrtLoadmore == null) {
        break missingId;
      }

      id = R.id.rv_cpyrtRefresh;
      ClassicsHeader rvCpyrtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rvCpyrtRefresh == null) {
        break missingId;
      }

      id = R.id.rv_cpytList;
      RecyclerView rvCpytList = ViewBindings.findChildViewById(rootView, id);
      if (rvCpytList == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException here, even when all four children exist.
      return new FragmentLinkmanCopywritingBinding((FrameLayout) rootView, refreshLayout,
          rvCpyrtLoadmore, rvCpyrtRefresh, rvCpytList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
