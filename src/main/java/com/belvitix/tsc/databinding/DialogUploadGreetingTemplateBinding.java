/*
 * Wraps dialog_upload_greeting_template: a LinearLayout root with one TextView and five ImageViews
 * exposed as final fields. Both inflate overloads funnel into bind. bind resolves all six children
 * by id in declaration order and passes them to the private constructor. Because bind never
 * returns a partial binding, code holding one can use every field without null checks.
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

public final class DialogUploadGreetingTemplateBinding implements ViewBinding {
  /**
   * Returned from getRoot; bind casts the root view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelShare;

  @NonNull
  public final ImageView square192;

  @NonNull
  public final ImageView square512;

  @NonNull
  public final ImageView viewDown;

  @NonNull
  public final ImageView viewDownSmall;

  @NonNull
  public final ImageView viewUpload;

  private DialogUploadGreetingTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelShare, @NonNull ImageView square192, @NonNull ImageView square512,
      @NonNull ImageView viewDown, @NonNull ImageView viewDownSmall, @NonNull ImageView viewUpload) {
    this.rootView = rootView;
    this.cancelShare = cancelShare;
    this.square192 = square192;
    this.square512 = square512;
    this.viewDown = viewDown;
    this.viewDownSmall = viewDownSmall;
    this.viewUpload = viewUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadGreetingTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadGreetingTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to that parent;
    // addView below attaches it only on request, and with a null parent that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_upload_greeting_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadGreetingTemplateBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing child the break leaves id on it; e.g. if square512 is missing,
    // cancelShare and square192 were found, the last three are skipped, and the exception names
    // square512.
    missingId: {
      id = R.id.cancelShare;
      TextView cancelShare = ViewBindings.findChildViewById(rootView, id);
      if (cancelShare == null) {
        break missingId;
      }

      id = R.id.square192;
      ImageView square192 = ViewBindings.findChildViewById(rootView, id);
      if (square192 == null) {
        break missingId;
      }

      id = R.id.square512;
      ImageView square512 = ViewBindings.findChildViewById(rootView, id);
      if (square512 == null) {
        break missingId;
      }

      id = R.id.viewDown;
      ImageView viewDown = ViewBindings.findChildViewById(rootView, id);
      if (viewDown == null) {
        break missingId;
      }

      id = R.id.viewDownSmall;
      ImageView viewDownSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewDownSmall == null) {
        break missingId;
      }

      id = R.id.viewUpload;
      ImageView viewUpload = ViewBindings.findChildViewById(rootView, id);
      if (viewUpload == null) {
        break missingId;
      }

      return new DialogUploadGreetingTemplateBinding((LinearLayout) rootView, cancelShare, square192,
          square512, viewDown, viewDownSmall, viewUpload);
    }
    // Only reached via break; the failed int id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
