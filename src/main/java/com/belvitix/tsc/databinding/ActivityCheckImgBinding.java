/*
 * Binds the activity_check_img layout, whose root is a RelativeLayout, to three required child
 * views: two TextViews and a ViewPager. Both inflate overloads hand the inflated root to bind,
 * which checks the IDs in order and throws NullPointerException naming the first one missing.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.R;

public final class ActivityCheckImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewFH;

  /**
   * Field viewPager comes from ID viewPager_, with a trailing underscore, so the layout must keep
   * that exact ID. It is the androidx.viewpager ViewPager, not the ViewPager2 bound elsewhere.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView viewText;

  private ActivityCheckImgBinding(@NonNull RelativeLayout rootView, @NonNull TextView viewFH,
      @NonNull ViewPager viewPager, @NonNull TextView viewText) {
    this.rootView = rootView;
    this.viewFH = viewFH;
    this.viewPager = viewPager;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_img, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewFH;
      TextView viewFH = ViewBindings.findChildViewById(rootView, id);
      if (viewFH == null) {
        break missingId;
      }

      id = R.id.viewPager_;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewText;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityCheckImgBinding((RelativeLayout) rootView, viewFH, viewPager, viewText);
    }
    // id holds the first ID not found, for example R.id.viewText when only that view is absent,
    // and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
