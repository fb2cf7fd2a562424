/*
 * Gives typed access to the fragment_greeting_copywriting layout: a RelativeLayout root holding a
 * SmartRefreshLayout with a ClassicsHeader and ClassicsFooter, a RecyclerView and a TextView.
 * inflate builds the tree and passes it to bind, which resolves the five children in a fixed order
 * and constructs the binding only when all are found; otherwise it throws naming the first id it
 * could not find.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public final class FragmentGreetingCopywritingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGreetingCprt;

  @NonNull
  public final TextView tvGotoTopic;

  @NonNull
  public final ClassicsHeader viewHeader;

  @NonNull
  public final ClassicsFooter viewLoadMore;

  /**
   * Private so that only bind, after its checks, can create an instance; the fields are final and
   * never reassigned.
   */
  private FragmentGreetingCopywritingBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGreetingCprt,
      @NonNull TextView tvGotoTopic, @NonNull ClassicsHeader viewHeader,
      @NonNull ClassicsFooter viewLoadMore) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvGreetingCprt = rvGreetingCprt;
    this.tvGotoTopic = tvGotoTopic;
    this.viewHeader = viewHeader;
    this.viewLoadMore = viewLoadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingCopywritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingCopywritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false; attaching, if asked, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_greeting_copywriting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingCopywritingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Example of the order: with rv_greetingCprt and viewHeader both absent, the lookup stops
      // here and the message names rv_greetingCprt alone.
      id = R.id.rv_greetingCprt;
      RecyclerView rvGreetingCprt = ViewBindings.findChildViewById(rootView, id);
      if (rvGreetingCprt == null) {
        break missingId;
      }

      id = R.id.tv_gotoTopic;
      // The generic result is cast to TextView on assignment, so a view of another type under this
      // id throws ClassCastException instead of reaching the null check.
      TextView tvGotoTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoTopic == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ClassicsHeader viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewLoadMore;
      ClassicsFooter viewLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadMore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all five lookups succeed.
      return new FragmentGreetingCopywritingBinding((RelativeLayout) rootView, refreshLayout,
          rvGreetingCprt, tvGotoTopic, viewHeader, viewLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
