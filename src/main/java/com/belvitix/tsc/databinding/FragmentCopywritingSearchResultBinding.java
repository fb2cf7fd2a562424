/*
 * Binds fragment_copywriting_search_result: a CoordinatorLayout root holding a TabLayout and a
 * ViewPager2. bind fetches both by id, the TabLayout first, and returns a binding only when both
 * are present; a missing one ends in a NullPointerException naming it. inflate builds the tree and
 * delegates to bind.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belvitix.tsc.R;

public final class FragmentCopywritingSearchResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is a ViewPager2, not the older ViewPager used by the fragment_copywriting binding, so its
   * pages are supplied through a RecyclerView.Adapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCopywritingSearchResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopywritingSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopywritingSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_copywriting_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopywritingSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // If the layout lacks both children, only resultTl is reported, because it is checked first.
      id = R.id.resultTl;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.resultVp2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout.
      return new FragmentCopywritingSearchResultBinding((CoordinatorLayout) rootView, tabLayout,
          viewPager);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into its text name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
