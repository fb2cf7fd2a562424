/*
 * Binds the activity_zhang_hao layout to typed fields under a CoordinatorLayout root: two
 * LinearLayout containers, two EditText inputs, a RelativeLayout back control and three TextViews.
 * inflate builds the tree and passes its root to bind, which looks up all eight children by id in
 * a fixed order. The private constructor only stores the references. A missing child stops binding
 * with a NullPointerException naming it, so a caller never gets a binding with null fields.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivityZhangHaoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout ed;

  @NonNull
  public final LinearLayout edmm;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final TextView tvSay;

  /**
   * viewFeed and viewFeedmm share the EditText type, so swapping them in bind's constructor call
   * would still compile and bind each field to the other input; bind passes viewFeed first,
   * matching the parameter order.
   */
  @NonNull
  public final EditText viewFeed;

  @NonNull
  public final EditText viewFeedmm;

  @NonNull
  public final TextView viewSubmit;

  @NonNull
  public final TextView viewTitle;

  /**
   * Stores references only; the views stay owned by the hierarchy under rootView.
   */
  private ActivityZhangHaoBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout ed,
      @NonNull LinearLayout edmm, @NonNull RelativeLayout imBack, @NonNull TextView tvSay,
      @NonNull EditText viewFeed, @NonNull EditText viewFeedmm, @NonNull TextView viewSubmit,
      @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.ed = ed;
    this.edmm = edmm;
    this.imBack = imBack;
    this.tvSay = tvSay;
    this.viewFeed = viewFeed;
    this.viewFeedmm = viewFeedmm;
    this.viewSubmit = viewSubmit;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhangHaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhangHaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachToRoot stays false so the inflater returns
    // this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_zhang_hao, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhangHaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view in
    // this order: ed, edmm, imBack, tvSay, viewFeed, viewFeedmm, viewSubmit, viewTitle.
    missingId: {
      id = R.id.ed;
      LinearLayout ed = ViewBindings.findChildViewById(rootView, id);
      if (ed == null) {
        break missingId;
      }

      id = R.id.edmm;
      LinearLayout edmm = ViewBindings.findChildViewById(rootView, id);
      if (edmm == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.tvSay;
      TextView tvSay = ViewBindings.findChildViewById(rootView, id);
      if (tvSay == null) {
        break missingId;
      }

      id = R.id.viewFeed;
      EditText viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      id = R.id.viewFeedmm;
      EditText viewFeedmm = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedmm == null) {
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

      // Reached only when all eight lookups succeed; the cast needs a CoordinatorLayout root, or a
      // ClassCastException is thrown.
      return new ActivityZhangHaoBinding((CoordinatorLayout) rootView, ed, edmm, imBack, tvSay,
          viewFeed, viewFeedmm, viewSubmit, viewTitle);
    }
    // Turns the id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
