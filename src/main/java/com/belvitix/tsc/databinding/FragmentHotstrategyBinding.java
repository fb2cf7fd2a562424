/*
 * Binds the fragment_hotstrategy layout: a FrameLayout root with a scroll view, a LinearLayout and
 * an ImageView found below it. inflate builds the tree and hands its root to bind, which looks up
 * the three children by id and throws, naming the first one missing. Any instance therefore has
 * all three fields non-null.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class FragmentHotstrategyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout hotLinearLayout;

  /**
   * Filled from the id mainbody, the same lower-case id that the home recommendation binding uses
   * for its field of this name.
   */
  @NonNull
  public final NestedScrollView mainBody;

  @NonNull
  public final ImageView viewHotStrategy;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private FragmentHotstrategyBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout hotLinearLayout, @NonNull NestedScrollView mainBody,
      @NonNull ImageView viewHotStrategy) {
    this.rootView = rootView;
    this.hotLinearLayout = hotLinearLayout;
    this.mainBody = mainBody;
    this.viewHotStrategy = viewHotStrategy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotstrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotstrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the add, when
    // requested, comes afterwards.
    View root = inflater.inflate(R.layout.fragment_hotstrategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookup is hotLinearLayout, mainbody, viewHotStrategy, so with the first two missing
   * the message names hotLinearLayout.
   */
  @NonNull
  public static FragmentHotstrategyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.hotLinearLayout;
      LinearLayout hotLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLinearLayout == null) {
        break missingId;
      }

      id = R.id.mainbody;
      NestedScrollView mainBody = ViewBindings.findChildViewById(rootView, id);
      if (mainBody == null) {
        break missingId;
      }

      id = R.id.viewHotStrategy;
      ImageView viewHotStrategy = ViewBindings.findChildViewById(rootView, id);
      if (viewHotStrategy == null) {
        break missingId;
      }

      // The root is cast last, so a non-FrameLayout root gets through every lookup and then fails
      // with a ClassCastException.
      return new FragmentHotstrategyBinding((FrameLayout) rootView, hotLinearLayout, mainBody,
          viewHotStrategy);
    }
    // id holds the failed lookup's value here, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
