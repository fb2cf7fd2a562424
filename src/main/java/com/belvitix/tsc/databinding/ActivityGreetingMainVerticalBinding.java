/*
 * Wraps the activity_greeting_main_vertical layout. inflate creates the view tree from the
 * resource, and bind checks for three views beneath the CoordinatorLayout root (a RelativeLayout,
 * a ViewPager2 and a VerticalTabLayout) before building an instance. A missing view ends bind with
 * an exception naming its id, so a constructed binding always holds all three.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.verticaltablayout.VerticalTabLayout;

public final class ActivityGreetingMainVerticalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final ViewPager2 vpSort;

  @NonNull
  public final VerticalTabLayout vtTopicCate;

  /**
   * Private, so bind is the only source of instances. Each field is assigned once from an argument
   * that bind has already null-checked.
   */
  private ActivityGreetingMainVerticalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout imBack, @NonNull ViewPager2 vpSort,
      @NonNull VerticalTabLayout vtTopicCate) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.vpSort = vpSort;
    this.vtTopicCate = vtTopicCate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingMainVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingMainVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs. The optional attach below then adds that root to parent, which must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.activity_greeting_main_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingMainVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // With three lookups, suppose imBack and vp_sort are found but vt_topicCate is absent. Control
    // then leaves the block with id equal to R.id.vt_topicCate and falls through to the throw.
    missingId: {
      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.vp_sort;
      ViewPager2 vpSort = ViewBindings.findChildViewById(rootView, id);
      if (vpSort == null) {
        break missingId;
      }

      id = R.id.vt_topicCate;
      VerticalTabLayout vtTopicCate = ViewBindings.findChildViewById(rootView, id);
      if (vtTopicCate == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed in is not a CoordinatorLayout,
      // even when all three children were found.
      return new ActivityGreetingMainVerticalBinding((CoordinatorLayout) rootView, imBack, vpSort,
          vtTopicCate);
    }
    // The numeric id becomes a resource name ending in id/vt_topicCate in the example above, so
    // the message identifies the view without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
