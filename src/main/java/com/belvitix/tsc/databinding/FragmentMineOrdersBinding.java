/*
 * Connects fragment_mine_orders to a SmartRefreshLayout, a RecyclerView and the refresh library's
 * classic header and footer views. inflate creates the tree, bind finds the four views by id and
 * throws on the first absent one, and getRoot returns the FrameLayout root. The ids and field
 * names are the same as in FragmentMineTopicsBinding, so code using either binding's fields looks
 * the same, yet each inflates its own layout resource.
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

public final class FragmentMineOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found under rv_topics_mine, the same id the topics layout uses.
   */
  @NonNull
  public final RecyclerView topicsList;

  /**
   * The header and footer are looked up as separate views, so callers reach them directly through
   * these fields.
   */
  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final ClassicsFooter classicsFooter;

  private FragmentMineOrdersBinding(@NonNull FrameLayout rootLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView topicsList,
      @NonNull ClassicsHeader classicsHeader, @NonNull ClassicsFooter classicsFooter) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.topicsList = topicsList;
    this.classicsHeader = classicsHeader;
    this.classicsFooter = classicsFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMineOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind sees this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mine_orders, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      // Lookup order decides which id is reported when several are absent; refreshLayout is
      // checked first.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_topics_mine;
      RecyclerView topicsList = ViewBindings.findChildViewById(rootView, id);
      if (topicsList == null) {
        break missingId;
      }

      id = R.id.viewClassicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.viewLoadMore;
      ClassicsFooter classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      // Built only after all four lookups are non-null; a non-FrameLayout root fails at this cast.
      return new FragmentMineOrdersBinding((FrameLayout) rootView, refreshLayout, topicsList,
          classicsHeader, classicsFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
