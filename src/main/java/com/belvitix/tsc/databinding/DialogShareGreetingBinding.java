/*
 * Binds the six child views of the dialog_share_greeting layout, a TextView and five ImageViews,
 * under a LinearLayout root. inflate expands the layout and calls bind. bind looks the children up
 * by id and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException with the missing id's name.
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

public final class DialogShareGreetingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelShare;

  @NonNull
  public final ImageView viewDown;

  @NonNull
  public final ImageView viewPy;

  @NonNull
  public final ImageView viewPyQ;

  @NonNull
  public final ImageView viewQQ;

  @NonNull
  public final ImageView viewWeibo;

  /**
   * Only bind calls this, after the six lookups succeed.
   */
  private DialogShareGreetingBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelShare,
      @NonNull ImageView viewDown, @NonNull ImageView viewPy, @NonNull ImageView viewPyQ,
      @NonNull ImageView viewQQ, @NonNull ImageView viewWeibo) {
    this.rootView = rootView;
    this.cancelShare = cancelShare;
    this.viewDown = viewDown;
    this.viewPy = viewPy;
    this.viewPyQ = viewPyQ;
    this.viewQQ = viewQQ;
    this.viewWeibo = viewWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent, so bind receives the right view;
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.dialog_share_greeting, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareGreetingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    // If viewQQ is missing, four views have been found, viewWeibo is never looked up, and id is
    // R.id.viewQQ at the break.
    missingId: {
      // cancelShare and the five image ids are also looked up by DialogShareImageBinding, so a
      // change to one of these ids has to be made in both layouts.
      id = R.id.cancelShare;
      TextView cancelShare = ViewBindings.findChildViewById(rootView, id);
      if (cancelShare == null) {
        break missingId;
      }

      id = R.id.viewDown;
      ImageView viewDown = ViewBindings.findChildViewById(rootView, id);
      if (viewDown == null) {
        break missingId;
      }

      id = R.id.viewPy;
      ImageView viewPy = ViewBindings.findChildViewById(rootView, id);
      if (viewPy == null) {
        break missingId;
      }

      id = R.id.viewPyQ;
      ImageView viewPyQ = ViewBindings.findChildViewById(rootView, id);
      if (viewPyQ == null) {
        break missingId;
      }

      id = R.id.viewQQ;
      ImageView viewQQ = ViewBindings.findChildViewById(rootView, id);
      if (viewQQ == null) {
        break missingId;
      }

      id = R.id.viewWeibo;
      ImageView viewWeibo = ViewBindings.findChildViewById(rootView, id);
      if (viewWeibo == null) {
        break missingId;
      }

      return new DialogShareGreetingBinding((LinearLayout) rootView, cancelShare, viewDown, viewPy,
          viewPyQ, viewQQ, viewWeibo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
