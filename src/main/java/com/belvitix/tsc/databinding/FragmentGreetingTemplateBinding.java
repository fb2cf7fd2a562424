/*
 * Gives typed access to the fragment_greeting_template layout: a RelativeLayout root holding a
 * SmartRefreshLayout with a ClassicsHeader and ClassicsFooter, a RecyclerView and a TextView
 * title. inflate builds the tree and hands it to bind, which resolves the five children in field
 * order and constructs the binding only after every one is found. The first absent id stops the
 * search and is reported by resource name in a NullPointerException.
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

public final class FragmentGreetingTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGreetingTemplate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ClassicsHeader viewClassicsHeader;

  @NonNull
  public final ClassicsFooter viewLoadMore;

  /**
   * Private, so the null checks in bind guard every argument it receives.
   */
  private FragmentGreetingTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGreetingTemplate,
      @NonNull TextView tvTitle, @NonNull ClassicsHeader viewClassicsHeader,
      @NonNull ClassicsFooter viewLoadMore) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvGreetingTemplate = rvGreetingTemplate;
    this.tvTitle = tvTitle;
    this.viewClassicsHeader = viewClassicsHeader;
    this.viewLoadMore = viewLoadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so when asked, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_greeting_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // With refreshLayout present but both rv_greetingTemplate and tv_title absent, the search
      // stops here and only rv_greetingTemplate is named.
      id = R.id.rv_greetingTemplate;
      RecyclerView rvGreetingTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvGreetingTemplate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // A view under tv_title that is not a TextView fails the implicit cast with
      // ClassCastException, not with the missing-view error.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The root cast runs last; a root that is not a RelativeLayout throws ClassCastException.
      return new FragmentGreetingTemplateBinding((RelativeLayout) rootView, refreshLayout,
          rvGreetingTemplate, tvTitle, viewClassicsHeader, viewLoadMore);
    }
    // getResourceName yields the package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
