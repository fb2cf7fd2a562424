/*
 * Binds the fragment_lesson layout, whose root is a CoordinatorLayout containing an app bar, a
 * scroll view, a banner image and four numbered lesson entries. inflate builds the tree and passes
 * the root to bind. bind casts the root first and then looks up each child by id in a fixed order.
 * It throws, naming the first missing id, so every field is non-null on any instance. The
 * coordinatorLayout field is the root itself rather than a looked-up child.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvitix.tsc.R;

public final class FragmentLessonBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view, so this field and rootView refer to the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Bound from the id iv_banner, the only id in this layout written with an underscore.
   */
  @NonNull
  public final ImageView ivBanner;

  /**
   * Each of the four lessons has an ImageView, a TextView and a LinearLayout numbered 1 to 4, all
   * looked up independently. The binding does not group them, so code that treats a lesson as a
   * set must match the numbers itself.
   */
  @NonNull
  public final ImageView ivLesson1;

  @NonNull
  public final ImageView ivLesson2;

  @NonNull
  public final ImageView ivLesson3;

  @NonNull
  public final ImageView ivLesson4;

  @NonNull
  public final LinearLayout lessonLinearLayout;

  @NonNull
  public final NestedScrollView svMainBody;

  /**
   * Material AppBarLayout, found by id like the plain widgets; this class does nothing to
   * configure it.
   */
  @NonNull
  public final AppBarLayout toolsAppBarLayout;

  @NonNull
  public final TextView tvLesson1;

  @NonNull
  public final TextView tvLesson2;

  @NonNull
  public final TextView tvLesson3;

  @NonNull
  public final TextView tvLesson4;

  @NonNull
  public final LinearLayout viewgroupLesson1;

  @NonNull
  public final LinearLayout viewgroupLesson2;

  @NonNull
  public final LinearLayout viewgroupLesson3;

  @NonNull
  public final LinearLayout viewgroupLesson4;

  /**
   * Only bind calls this, passing the root twice, as rootView and as coordinatorLayout. The many
   * same-typed parameters mean a swapped argument in that call would still compile.
   */
  private FragmentLessonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivBanner,
      @NonNull ImageView ivLesson1, @NonNull ImageView ivLesson2, @NonNull ImageView ivLesson3,
      @NonNull ImageView ivLesson4, @NonNull LinearLayout lessonLinearLayout,
      @NonNull NestedScrollView svMainBody, @NonNull AppBarLayout toolsAppBarLayout,
      @NonNull TextView tvLesson1, @NonNull TextView tvLesson2, @NonNull TextView tvLesson3,
      @NonNull TextView tvLesson4, @NonNull LinearLayout viewgroupLesson1,
      @NonNull LinearLayout viewgroupLesson2, @NonNull LinearLayout viewgroupLesson3,
      @NonNull LinearLayout viewgroupLesson4) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBanner = ivBanner;
    this.ivLesson1 = ivLesson1;
    this.ivLesson2 = ivLesson2;
    this.ivLesson3 = ivLesson3;
    this.ivLesson4 = ivLesson4;
    this.lessonLinearLayout = lessonLinearLayout;
    this.svMainBody = svMainBody;
    this.toolsAppBarLayout = toolsAppBarLayout;
    this.tvLesson1 = tvLesson1;
    this.tvLesson2 = tvLesson2;
    this.tvLesson3 = tvLesson3;
    this.tvLesson4 = tvLesson4;
    this.viewgroupLesson1 = viewgroupLesson1;
    this.viewgroupLesson2 = viewgroupLesson2;
    this.viewgroupLesson3 = viewgroupLesson3;
    this.viewgroupLesson4 = viewgroupLesson4;
  }

  /**
   * Returns the CoordinatorLayout root, which is also the value of the coordinatorLayout field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach false so its layout params apply; the root is
   * added afterwards only when attachToParent is true.
   */
  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run banner, four lesson images, lessonLinearLayout, svMainBody, toolsAppBarLayout,
   * four lesson texts, then the four groups; if ivLesson3 and tvLesson1 are both missing, the
   * message names ivLesson3.
   */
  @NonNull
  public static FragmentLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CoordinatorLayout fails with a
      // ClassCastException at once, ahead of any missing-id message, unlike the other bindings,
      // where the cast comes last.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_banner;
      // Searches below the root only, so the root's own id never satisfies one of these lookups.
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivLesson1;
      ImageView ivLesson1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLesson1 == null) {
        break missingId;
      }

      id = R.id.ivLesson2;
      ImageView ivLesson2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLesson2 == null) {
        break missingId;
      }

      id = R.id.ivLesson3;
      ImageView ivLesson3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLesson3 == null) {
        break missingId;
      }

      id = R.id.ivLesson4;
      ImageView ivLesson4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLesson4 == null) {
        break missingId;
      }

      id = R.id.lessonLinearLayout;
      LinearLayout lessonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (lessonLinearLayout == null) {
        break missingId;
      }

      id = R.id.svMainBody;
      NestedScrollView svMainBody = ViewBindings.findChildViewById(rootView, id);
      if (svMainBody == null) {
        break missingId;
      }

      id = R.id.toolsAppBarLayout;
      AppBarLayout toolsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.tvLesson1;
      TextView tvLesson1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson1 == null) {
        break missingId;
      }

      id = R.id.tvLesson2;
      TextView tvLesson2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson2 == null) {
        break missingId;
      }

      id = R.id.tvLesson3;
      TextView tvLesson3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson3 == null) {
        break missingId;
      }

      id = R.id.tvLesson4;
      TextView tvLesson4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson4 == null) {
        break missingId;
      }

      id = R.id.viewgroupLesson1;
      LinearLayout viewgroupLesson1 = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupLesson1 == null) {
        break missingId;
      }

      id = R.id.viewgroupLesson2;
      LinearLayout viewgroupLesson2 = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupLesson2 == null) {
        break missingId;
      }

      id = R.id.viewgroupLesson3;
      LinearLayout viewgroupLesson3 = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupLesson3 == null) {
        break missingId;
      }

      id = R.id.viewgroupLesson4;
      LinearLayout viewgroupLesson4 = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupLesson4 == null) {
        break missingId;
      }

      // The root is cast again here, and the result is the same object already held in
      // coordinatorLayout.
      return new FragmentLessonBinding((CoordinatorLayout) rootView, coordinatorLayout, ivBanner,
          ivLesson1, ivLesson2, ivLesson3, ivLesson4, lessonLinearLayout, svMainBody,
          toolsAppBarLayout, tvLesson1, tvLesson2, tvLesson3, tvLesson4, viewgroupLesson1,
          viewgroupLesson2, viewgroupLesson3, viewgroupLesson4);
    }
    // Reached only through a break, so id holds the value from the failed lookup; getResourceName
    // turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
