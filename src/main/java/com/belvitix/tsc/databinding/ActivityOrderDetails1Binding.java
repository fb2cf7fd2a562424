/*
 * Binds the activity_order_details1 layout: inflate creates its tree, optionally adds it to a
 * parent, and passes the root to bind, which fetches ten children by id and returns them with the
 * root in one holder. A layout lacking any of those ids makes bind throw instead of returning a
 * partial holder, and a root that is not a CoordinatorLayout fails the cast.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

/**
 * Fields are named apart from their ids: tqNameText is viewTQName, ysCodeText is viewYSCode,
 * subnameText is the lowercase viewsubname, and imageView is viewIm.
 */
public final class ActivityOrderDetails1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final TextView addNameText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView copy1Text;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tqNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView ysCodeText;

  @NonNull
  public final TextView subnameText;

  private ActivityOrderDetails1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout backButton, @NonNull TextView addNameText, @NonNull TextView copyText,
      @NonNull TextView copy1Text, @NonNull ImageView imageView, @NonNull TextView nameText,
      @NonNull TextView tqNameText, @NonNull TextView titleText, @NonNull TextView ysCodeText,
      @NonNull TextView subnameText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.addNameText = addNameText;
    this.copyText = copyText;
    this.copy1Text = copy1Text;
    this.imageView = imageView;
    this.nameText = nameText;
    this.tqNameText = tqNameText;
    this.titleText = titleText;
    this.ysCodeText = ysCodeText;
    this.subnameText = subnameText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetails1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than here, since inflating with attach true
    // returns the parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_order_details1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetails1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in the order below, so if both viewCopy and viewName are absent only viewCopy is
    // reported.
    missingId: {
      id = R.id.imBack;
      RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.viewAddName;
      TextView addNameText = ViewBindings.findChildViewById(rootView, id);
      if (addNameText == null) {
        break missingId;
      }

      id = R.id.viewCopy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.viewCopy1;
      TextView copy1Text = ViewBindings.findChildViewById(rootView, id);
      if (copy1Text == null) {
        break missingId;
      }

      id = R.id.viewIm;
      // The result of findChildViewById is cast on assignment, so a viewIm that is not an
      // ImageView throws ClassCastException here rather than breaking out.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.viewName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.viewTQName;
      TextView tqNameText = ViewBindings.findChildViewById(rootView, id);
      if (tqNameText == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewYSCode;
      TextView ysCodeText = ViewBindings.findChildViewById(rootView, id);
      if (ysCodeText == null) {
        break missingId;
      }

      id = R.id.viewsubname;
      TextView subnameText = ViewBindings.findChildViewById(rootView, id);
      if (subnameText == null) {
        break missingId;
      }

      return new ActivityOrderDetails1Binding((CoordinatorLayout) rootView, backButton, addNameText,
          copyText, copy1Text, imageView, nameText, tqNameText, titleText, ysCodeText, subnameText);
    }
    // Runs only after a break, since the block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
