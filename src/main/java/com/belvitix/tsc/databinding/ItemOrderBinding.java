/*
 * Wraps one inflated item_order row and keeps typed references to its five required child views,
 * so callers can fill them without repeated lookups. Both inflate overloads build the view tree
 * and pass the root to bind. bind looks up each child by id and builds the binding only when every
 * lookup succeeds. Because the views are found once and kept in final fields, each binding stays
 * tied to the root it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView subnameText;

  /**
   * Private, so instances come only from bind, after all five children have been found.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView checkText,
      @NonNull ImageView image, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView subnameText) {
    this.rootView = rootView;
    this.checkText = checkText;
    this.image = image;
    this.nameText = nameText;
    this.timeText = timeText;
    this.subnameText = subnameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so the inflater uses it only to make the root's layout
    // params and does not attach it. Attaching happens separately below, so bind always receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, while id still
    // holds the id that was not found. For example, if viewIm is absent, viewCheck passes, id is
    // left at R.id.viewIm, and the message names that entry. Lookups run in a fixed order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.viewCheck;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.viewIm;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.viewName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.viewTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.viewsubname;
      TextView subnameText = ViewBindings.findChildViewById(rootView, id);
      if (subnameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemOrderBinding((LinearLayout) rootView, checkText, image, nameText, timeText,
          subnameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
