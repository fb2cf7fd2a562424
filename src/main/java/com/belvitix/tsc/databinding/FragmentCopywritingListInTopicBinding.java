/*
 * Binds fragment_copywriting_list_in_topic, a FrameLayout root with a SmartRefreshLayout, a
 * ClassicsFooter, a ClassicsHeader and a RecyclerView. bind finds each child by its own id in this
 * layout and builds the binding only when all four exist; otherwise it throws, naming the first
 * missing id. Both inflate overloads end in bind.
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

public final class FragmentCopywritingListInTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Unlike the other list bindings, the footer field comes before the header.
   */
  @NonNull
  public final ClassicsFooter footerView;

  @NonNull
  public final ClassicsHeader headerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters follow the field order; since ClassicsFooter and ClassicsHeader are distinct types,
   * passing them swapped would not compile.
   */
  private FragmentCopywritingListInTopicBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ClassicsFooter footerView,
      @NonNull ClassicsHeader headerView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.footerView = footerView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopywritingListInTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopywritingListInTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_copywriting_list_in_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopywritingListInTopicBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // This is the same refreshLayout id as in other list layouts, but the search only covers
      // this root's descendants.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The footer is looked up before the header, so if both are absent the message names
      // rv_cpyrtLoadmore.
      id = R.id.rv_cpyrtLoadmore;
      ClassicsFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.rv_cpyrtRefresh;
      ClassicsHeader headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.rv_cpytList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCopywritingListInTopicBinding((FrameLayout) rootView, refreshLayout,
          footerView, headerView, recyclerView);
    }
    // Example: a root lacking rv_cpytList ends here with id set to R.id.rv_cpytList, giving a
    // message of the form Missing required view with ID: package:id/rv_cpytList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
