/*
 * Turns the activity_copywriting_topic layout into a binding of seventeen typed child views under
 * a CoordinatorLayout root. The inflate overloads produce the view tree and defer to bind. bind
 * resolves every ID in declaration order and passes the results to the private constructor, so a
 * binding only exists when all children were found. A missing child stops the lookup at that point
 * and surfaces as a NullPointerException carrying the resource name of that ID.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.belvitix.tsc.R;

public final class ActivityCopywritingTopicBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot, whose return type is narrowed to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Every public field below is set exactly once in the constructor. Since bind checks each lookup
   * before constructing, none of them is ever null on a built binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabAddCpyrtInTopic;

  @NonNull
  public final CollapsingToolbarLayout firstLine;

  @NonNull
  public final ImageView ivTopicActivityBack;

  @NonNull
  public final ImageView ivTopicActivityMore;

  @NonNull
  public final ImageView ivTopicActivitySearch;

  @NonNull
  public final ImageView ivTopicBg;

  @NonNull
  public final TextView subscribe;

  /**
   * Resolved by ID like the other children; the binding holds whatever view carries this ID under
   * rootView.
   */
  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabLayout tabLayoutTopic;

  @NonNull
  public final Toolbar toolbarTopicActivity;

  @NonNull
  public final TextView tvCpyrtNum;

  @NonNull
  public final TextView tvTopicActivityTitle;

  @NonNull
  public final TextView tvTopicFocus;

  @NonNull
  public final TextView tvViewTimes;

  @NonNull
  public final TextView viewHeaderSelectTitle;

  @NonNull
  public final ViewPager2 vpTopicCpyrt;

  /**
   * Private constructor; the parameter order must match the argument order in bind, because
   * several parameters share a type (five TextViews, four ImageViews) and a swap would compile
   * unnoticed.
   */
  private ActivityCopywritingTopicBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabAddCpyrtInTopic,
      @NonNull CollapsingToolbarLayout firstLine, @NonNull ImageView ivTopicActivityBack,
      @NonNull ImageView ivTopicActivityMore, @NonNull ImageView ivTopicActivitySearch,
      @NonNull ImageView ivTopicBg, @NonNull TextView subscribe, @NonNull TabItem tabItem,
      @NonNull TabLayout tabLayoutTopic, @NonNull Toolbar toolbarTopicActivity,
      @NonNull TextView tvCpyrtNum, @NonNull TextView tvTopicActivityTitle,
      @NonNull TextView tvTopicFocus, @NonNull TextView tvViewTimes,
      @NonNull TextView viewHeaderSelectTitle, @NonNull ViewPager2 vpTopicCpyrt) {
    // Plain field assignment with no further checks, which relies on bind having rejected nulls
    // already.
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.fabAddCpyrtInTopic = fabAddCpyrtInTopic;
    this.firstLine = firstLine;
    this.ivTopicActivityBack = ivTopicActivityBack;
    this.ivTopicActivityMore = ivTopicActivityMore;
    this.ivTopicActivitySearch = ivTopicActivitySearch;
    this.ivTopicBg = ivTopicBg;
    this.subscribe = subscribe;
    this.tabItem = tabItem;
    this.tabLayoutTopic = tabLayoutTopic;
    this.toolbarTopicActivity = toolbarTopicActivity;
    this.tvCpyrtNum = tvCpyrtNum;
    this.tvTopicActivityTitle = tvTopicActivityTitle;
    this.tvTopicFocus = tvTopicFocus;
    this.tvViewTimes = tvViewTimes;
    this.viewHeaderSelectTitle = viewHeaderSelectTitle;
    this.vpTopicCpyrt = vpTopicCpyrt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCopywritingTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither uses a parent for layout params nor attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopywritingTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is fixed so that inflate returns the root itself rather than the parent;
    // attaching, when asked for, happens in the branch below.
    View root = inflater.inflate(R.layout.activity_copywriting_topic, parent, false);
    // parent must be non-null on this path, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single point that validates the tree, for both inflate overloads and for callers
    // holding an already inflated view.
    return bind(root);
  }

  @NonNull
  public static ActivityCopywritingTopicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Searches the descendants of rootView, not rootView itself; null means no view with this ID
      // exists in the tree.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fab_addCpyrtInTopic;
      FloatingActionButton fabAddCpyrtInTopic = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCpyrtInTopic == null) {
        break missingId;
      }

      id = R.id.firstLine;
      CollapsingToolbarLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.iv_topicActivityBack;
      ImageView ivTopicActivityBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicActivityBack == null) {
        break missingId;
      }

      id = R.id.iv_topicActivityMore;
      ImageView ivTopicActivityMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicActivityMore == null) {
        break missingId;
      }

      id = R.id.iv_topicActivitySearch;
      ImageView ivTopicActivitySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicActivitySearch == null) {
        break missingId;
      }

      id = R.id.iv_topicBg;
      ImageView ivTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBg == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.tabItem;
      // The check order decides what is reported when several views are absent. If both tabItem
      // and tv_viewTimes are missing, the break happens here and only tabItem's name appears in
      // the message.
      TabItem tabItem = ViewBindings.findChildViewById(rootView, id);
      if (tabItem == null) {
        break missingId;
      }

      id = R.id.tabLayout_topic;
      TabLayout tabLayoutTopic = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTopic == null) {
        break missingId;
      }

      id = R.id.toolbar_topicActivity;
      Toolbar toolbarTopicActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopicActivity == null) {
        break missingId;
      }

      id = R.id.tv_cpyrtNum;
      TextView tvCpyrtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCpyrtNum == null) {
        break missingId;
      }

      id = R.id.tv_topicActivityTitle;
      TextView tvTopicActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_topicFocus;
      TextView tvTopicFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicFocus == null) {
        break missingId;
      }

      id = R.id.tv_viewTimes;
      TextView tvViewTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTimes == null) {
        break missingId;
      }

      id = R.id.viewHeaderSelectTitle;
      TextView viewHeaderSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderSelectTitle == null) {
        break missingId;
      }

      id = R.id.vp_topicCpyrt;
      // Last lookup; passing it means all seventeen children are present.
      ViewPager2 vpTopicCpyrt = ViewBindings.findChildViewById(rootView, id);
      if (vpTopicCpyrt == null) {
        break missingId;
      }

      // The cast of rootView is unchecked; a layout whose root is not a CoordinatorLayout throws
      // ClassCastException here, after all lookups succeeded.
      return new ActivityCopywritingTopicBinding((CoordinatorLayout) rootView, appBarLayout,
          fabAddCpyrtInTopic, firstLine, ivTopicActivityBack, ivTopicActivityMore,
          ivTopicActivitySearch, ivTopicBg, subscribe, tabItem, tabLayoutTopic,
          toolbarTopicActivity, tvCpyrtNum, tvTopicActivityTitle, tvTopicFocus, tvViewTimes,
          viewHeaderSelectTitle, vpTopicCpyrt);
    }
    // id was last assigned just before the failed lookup, so getResourceName turns it into a
    // readable name ending in id/ followed by the missing entry, for example id/tv_cpyrtNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
