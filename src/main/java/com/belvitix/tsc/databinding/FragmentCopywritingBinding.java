/*
 * Binds the fragment_copywriting layout: a CoordinatorLayout root plus seven required children,
 * namely an ImageView, a TabLayout, a ViewPager, an EditText, a TextView, a RelativeLayout and a
 * LinearLayout. inflate builds the tree and passes it to bind, which looks up each child by id in
 * a fixed order and constructs the binding only when all are found. The child fields are public
 * and final, so callers reach them directly and they stay fixed for the life of the binding.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvitix.tsc.R;

public final class FragmentCopywritingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final TextView searchCancelButton;

  @NonNull
  public final RelativeLayout searchInputLine;

  @NonNull
  public final LinearLayout addLayout;

  /**
   * Private; bind passes the views in field order, after checking that none is null.
   */
  private FragmentCopywritingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView clearIcon, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull EditText keywordInput, @NonNull TextView searchCancelButton,
      @NonNull RelativeLayout searchInputLine, @NonNull LinearLayout addLayout) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.keywordInput = keywordInput;
    this.searchCancelButton = searchCancelButton;
    this.searchInputLine = searchInputLine;
    this.addLayout = addLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopywritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopywritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_copywriting, parent, false);
    // Requires a non-null parent when true; the view is added with the layout parameters it got
    // from that parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopywritingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping
    // construction; the block itself can only end by returning.
    missingId: {
      id = R.id.clear_cpyIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported: if both the TabLayout and the
      // ViewPager are absent, only copywritingTabLayout is named.
      id = R.id.copywritingTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.copywritingViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.keyword_cpy;
      EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.search_cpyCancel;
      TextView searchCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelButton == null) {
        break missingId;
      }

      id = R.id.search_cpyInputLine;
      RelativeLayout searchInputLine = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLine == null) {
        break missingId;
      }

      id = R.id.viewCpyrtAdd;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a CoordinatorLayout; anything else throws
      // ClassCastException.
      return new FragmentCopywritingBinding((CoordinatorLayout) rootView, clearIcon, tabLayout,
          viewPager, keywordInput, searchCancelButton, searchInputLine, addLayout);
    }
    // Turns the numeric id into its resource name, such as package:id/keyword_cpy when the
    // EditText is absent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
