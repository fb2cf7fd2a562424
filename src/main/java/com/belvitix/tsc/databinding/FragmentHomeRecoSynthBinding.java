/*
 * Binds the fragment_home_reco_synth layout: a FrameLayout root with a SmartRefreshLayout, a
 * classic header and footer, and a RecyclerView below it. inflate creates the tree and passes its
 * root to bind. bind finds the four children by id in order and throws, naming the first one
 * missing, so any returned binding has all four fields set.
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

public final class FragmentHomeRecoSynthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Exposed alongside its header and footer, which are separate fields, so callers reach those
   * directly instead of through the refresh container.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsFooter viewLoadMore;

  @NonNull
  public final ClassicsHeader viewRefreshHeader;

  @NonNull
  public final RecyclerView viewRv;

  /**
   * Called only from bind once all four lookups have succeeded; the argument order must match that
   * call.
   */
  private FragmentHomeRecoSynthBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ClassicsFooter viewLoadMore,
      @NonNull ClassicsHeader viewRefreshHeader, @NonNull RecyclerView viewRv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.viewLoadMore = viewLoadMore;
    this.viewRefreshHeader = viewRefreshHeader;
    this.viewRv = viewRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecoSynthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecoSynthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params, while any add to the
    // parent happens after inflation.
    View root = inflater.inflate(R.layout.fragment_home_reco_synth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up refreshLayout, viewLoadMore, viewRefreshHeader and viewRv in that order; if both the
   * header and the list are missing, the message names viewRefreshHeader.
   */
  @NonNull
  public static FragmentHomeRecoSynthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewLoadMore;
      ClassicsFooter viewLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadMore == null) {
        break missingId;
      }

      id = R.id.viewRefreshHeader;
      ClassicsHeader viewRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewRefreshHeader == null) {
        break missingId;
      }

      id = R.id.viewRv;
      RecyclerView viewRv = ViewBindings.findChildViewById(rootView, id);
      if (viewRv == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root that is not a FrameLayout fails
      // here with a ClassCastException.
      return new FragmentHomeRecoSynthBinding((FrameLayout) rootView, refreshLayout, viewLoadMore,
          viewRefreshHeader, viewRv);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
