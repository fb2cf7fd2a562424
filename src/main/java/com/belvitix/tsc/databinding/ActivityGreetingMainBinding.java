/*
 * Holds typed references to the views of the activity_greeting_main layout, whose root is a
 * CoordinatorLayout. inflate turns the layout resource into a view tree and hands it to bind. bind
 * resolves six descendants by id, among them a CollapsingToolbarLayout, a Toolbar, a ViewPager2
 * and a TabLayout, and builds an instance only when all of them are found.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvitix.tsc.R;

public final class ActivityGreetingMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout firstLine;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final Toolbar toolbarGreetingTemplateActivity;

  @NonNull
  public final ViewPager2 vpGreetingTemplate;

  @NonNull
  public final TabLayout vtGreetingCate;

  /**
   * Assigns each view once. The constructor is private and called only from bind after the null
   * checks, so every field of an instance is non-null.
   */
  private ActivityGreetingMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout firstLine, @NonNull RelativeLayout imBack,
      @NonNull ImageView ivBanner, @NonNull Toolbar toolbarGreetingTemplateActivity,
      @NonNull ViewPager2 vpGreetingTemplate, @NonNull TabLayout vtGreetingCate) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.imBack = imBack;
    this.ivBanner = ivBanner;
    this.toolbarGreetingTemplateActivity = toolbarGreetingTemplateActivity;
    this.vpGreetingTemplate = vpGreetingTemplate;
    this.vtGreetingCate = vtGreetingCate;
  }

  /**
   * getRoot narrows the interface's View return type to CoordinatorLayout, the same object bind
   * received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only lets the inflater build fitting LayoutParams for the root.
    // Attaching is done separately so that bind always receives the inflated root and not the
    // parent, which the inflater would return if asked to attach.
    View root = inflater.inflate(R.layout.activity_greeting_main, parent, false);
    // When true, the parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups go firstLine, imBack, iv_banner, toolbar_greetingTemplateActivity,
    // vp_greetingTemplate, vt_greetingCate. A null result breaks out of the block with id naming
    // that view, so if only the toolbar is missing, id equals
    // R.id.toolbar_greetingTemplateActivity.
    missingId: {
      id = R.id.firstLine;
      CollapsingToolbarLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.toolbar_greetingTemplateActivity;
      Toolbar toolbarGreetingTemplateActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGreetingTemplateActivity == null) {
        break missingId;
      }

      id = R.id.vp_greetingTemplate;
      ViewPager2 vpGreetingTemplate = ViewBindings.findChildViewById(rootView, id);
      if (vpGreetingTemplate == null) {
        break missingId;
      }

      id = R.id.vt_greetingCate;
      TabLayout vtGreetingCate = ViewBindings.findChildViewById(rootView, id);
      if (vtGreetingCate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, or ClassCastException is
      // thrown.
      return new ActivityGreetingMainBinding((CoordinatorLayout) rootView, firstLine, imBack,
          ivBanner, toolbarGreetingTemplateActivity, vpGreetingTemplate, vtGreetingCate);
    }
    // The message carries the resource name rather than the number; in the case above it ends in
    // id/toolbar_greetingTemplateActivity. A NullPointerException is thrown for any missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
