/*
 * Holds typed references to the views of the activity_feedback layout, whose root is a
 * CoordinatorLayout. The layout includes two AppCompatEditText inputs, a FlowLayout from this
 * app's view package, and several TextViews and ImageViews. inflate creates the layout and passes
 * its root to bind, which finds each of the thirteen child views by id. bind returns a binding
 * only if none of those views is missing; otherwise it throws and names the first absent id.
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

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.FlowLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText evContact;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final ImageView ivZooming;

  @NonNull
  public final ImageView ivZoomingin;

  @NonNull
  public final LinearLayout llCpyrtLayout;

  /**
   * Typed as the app's own FlowLayout; if the layout element with this id has another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout reportCate;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSay;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final AppCompatEditText viewFeed;

  @NonNull
  public final TextView viewSubmit;

  @NonNull
  public final TextView viewTitle;

  /**
   * Private, and called only from bind after every lookup passed. Nine parameters are TextViews or
   * AppCompatEditTexts, so the argument order must match bind's call exactly, because a swap would
   * compile silently.
   */
  private ActivityFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText evContact, @NonNull RelativeLayout imBack,
      @NonNull ImageView ivZooming, @NonNull ImageView ivZoomingin,
      @NonNull LinearLayout llCpyrtLayout, @NonNull FlowLayout reportCate,
      @NonNull TextView tvConfirm, @NonNull TextView tvReason, @NonNull TextView tvSay,
      @NonNull TextView tvTel, @NonNull AppCompatEditText viewFeed, @NonNull TextView viewSubmit,
      @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.evContact = evContact;
    this.imBack = imBack;
    this.ivZooming = ivZooming;
    this.ivZoomingin = ivZoomingin;
    this.llCpyrtLayout = llCpyrtLayout;
    this.reportCate = reportCate;
    this.tvConfirm = tvConfirm;
    this.tvReason = tvReason;
    this.tvSay = tvSay;
    this.tvTel = tvTel;
    this.viewFeed = viewFeed;
    this.viewSubmit = viewSubmit;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that the returned view is the layout root bind expects. Any
   * attaching happens afterwards through parent.addView, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and any null result breaks out with id still set. For
    // example, a layout lacking tvSay passes the first eight checks and stops at the ninth.
    missingId: {
      id = R.id.ev_contact;
      AppCompatEditText evContact = ViewBindings.findChildViewById(rootView, id);
      if (evContact == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.iv_zooming;
      ImageView ivZooming = ViewBindings.findChildViewById(rootView, id);
      if (ivZooming == null) {
        break missingId;
      }

      id = R.id.iv_zoomingin;
      ImageView ivZoomingin = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomingin == null) {
        break missingId;
      }

      id = R.id.ll_cpyrtLayout;
      LinearLayout llCpyrtLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCpyrtLayout == null) {
        break missingId;
      }

      id = R.id.reportCate;
      FlowLayout reportCate = ViewBindings.findChildViewById(rootView, id);
      if (reportCate == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvSay;
      TextView tvSay = ViewBindings.findChildViewById(rootView, id);
      if (tvSay == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.viewFeed;
      AppCompatEditText viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      id = R.id.viewSubmit;
      TextView viewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmit == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, even after every lookup passed.
      return new ActivityFeedbackBinding((CoordinatorLayout) rootView, evContact, imBack, ivZooming,
          ivZoomingin, llCpyrtLayout, reportCate, tvConfirm, tvReason, tvSay, tvTel, viewFeed,
          viewSubmit, viewTitle);
    }
    // Converts the numeric id to its resource name so that the message identifies which layout
    // element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
