/*
 * Gives typed access to the fragment_greeting_illustration layout: a RelativeLayout root holding a
 * SmartRefreshLayout with a ClassicsHeader and ClassicsFooter, and a RecyclerView. Callers reach
 * bind either through inflate, which builds the tree first, or directly with a tree they hold;
 * bind checks each child in turn and only then builds the object, so every public field is
 * non-null.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.belvitix.tsc.R;

public final class FragmentGreetingIllustrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGreetingIllustration;

  @NonNull
  public final ClassicsHeader viewClassicsHeader;

  @NonNull
  public final ClassicsFooter viewLoadMore;

  /**
   * Private, reached only from bind once all four children are found.
   */
  private FragmentGreetingIllustrationBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGreetingIllustration,
      @NonNull ClassicsHeader viewClassicsHeader, @NonNull ClassicsFooter viewLoadMore) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvGreetingIllustration = rvGreetingIllustration;
    this.viewClassicsHeader = viewClassicsHeader;
    this.viewLoadMore = viewLoadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is unattached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself; a true attachToParent is then honored by
    // addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_greeting_illustration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingIllustrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_greetingIllustration;
      RecyclerView rvGreetingIllustration = ViewBindings.findChildViewById(rootView, id);
      if (rvGreetingIllustration == null) {
        break missingId;
      }

      id = R.id.viewClassicsHeader;
      // If the header is absent while the list above was found, id already points here and the
      // message names viewClassicsHeader.
      ClassicsHeader viewClassicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewClassicsHeader == null) {
        break missingId;
      }

      id = R.id.viewLoadMore;
      ClassicsFooter viewLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadMore == null) {
        break missingId;
      }

      return new FragmentGreetingIllustrationBinding((RelativeLayout) rootView, refreshLayout,
          rvGreetingIllustration, viewClassicsHeader, viewLoadMore);
    }
    // Runs only after a break, with id holding the last id searched for, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
