/*
 * Gives typed access to the fragment_home layout: a CoordinatorLayout root containing a TabLayout,
 * a ViewPager, an AppCompatEditText, two ImageViews, two TextViews, a RelativeLayout and two
 * LinearLayouts. inflate builds the tree and passes it to bind; bind takes the root itself as
 * coordinatorLayout and then looks up the ten children one by one. The binding is built only when
 * all ten are found, so each public field is non-null; the first absent id is reported by resource
 * name in a NullPointerException.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvitix.tsc.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root rather than from a lookup, so it is never
   * missing and never searched for by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final TextView iconyw;

  @NonNull
  public final ImageView ivInputCleaner;

  @NonNull
  public final ImageView ivInputLinker;

  @NonNull
  public final ViewPager mHomeTabViewPager;

  @NonNull
  public final RelativeLayout searchAppBarLayout;

  @NonNull
  public final TextView viewGetVideos;

  @NonNull
  public final LinearLayout viewInput;

  @NonNull
  public final AppCompatEditText viewLinks;

  @NonNull
  public final LinearLayout viewWeb;

  /**
   * Private; only bind calls it, passing the root twice, once as rootView and once as
   * coordinatorLayout.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TabLayout homeTabLayout,
      @NonNull TextView iconyw, @NonNull ImageView ivInputCleaner, @NonNull ImageView ivInputLinker,
      @NonNull ViewPager mHomeTabViewPager, @NonNull RelativeLayout searchAppBarLayout,
      @NonNull TextView viewGetVideos, @NonNull LinearLayout viewInput,
      @NonNull AppCompatEditText viewLinks, @NonNull LinearLayout viewWeb) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.homeTabLayout = homeTabLayout;
    this.iconyw = iconyw;
    this.ivInputCleaner = ivInputCleaner;
    this.ivInputLinker = ivInputLinker;
    this.mHomeTabViewPager = mHomeTabViewPager;
    this.searchAppBarLayout = searchAppBarLayout;
    this.viewGetVideos = viewGetVideos;
    this.viewInput = viewInput;
    this.viewLinks = viewLinks;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root itself is returned; attachToParent true is served by addView
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Ten lookups follow in field order; for example, with viewInput and viewWeb both absent,
      // the search stops at viewInput and only that id is reported.
      id = R.id.homeTabLayout;
      TabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.iconyw;
      TextView iconyw = ViewBindings.findChildViewById(rootView, id);
      if (iconyw == null) {
        break missingId;
      }

      id = R.id.iv_inputCleaner;
      ImageView ivInputCleaner = ViewBindings.findChildViewById(rootView, id);
      if (ivInputCleaner == null) {
        break missingId;
      }

      id = R.id.iv_inputLinker;
      ImageView ivInputLinker = ViewBindings.findChildViewById(rootView, id);
      if (ivInputLinker == null) {
        break missingId;
      }

      id = R.id.mHomeTabViewPager;
      ViewPager mHomeTabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mHomeTabViewPager == null) {
        break missingId;
      }

      id = R.id.searchAppBarLayout;
      RelativeLayout searchAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBarLayout == null) {
        break missingId;
      }

      id = R.id.viewGetVideos;
      TextView viewGetVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewGetVideos == null) {
        break missingId;
      }

      id = R.id.viewInput;
      LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.viewLinks;
      // The generic result is cast to AppCompatEditText on assignment, so a view of another type
      // under viewLinks throws ClassCastException rather than reaching the null check.
      AppCompatEditText viewLinks = ViewBindings.findChildViewById(rootView, id);
      if (viewLinks == null) {
        break missingId;
      }

      id = R.id.viewWeb;
      LinearLayout viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      // The root is cast again here for the rootView argument; it already passed the same cast
      // above.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, coordinatorLayout, homeTabLayout,
          iconyw, ivInputCleaner, ivInputLinker, mHomeTabViewPager, searchAppBarLayout,
          viewGetVideos, viewInput, viewLinks, viewWeb);
    }
    // id holds the last id searched for when control arrives here, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
