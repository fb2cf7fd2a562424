/*
 * Binds the dialog_upload layout: a RelativeLayout root holding a CircleProgressView and a
 * TextView. inflate creates the tree and passes it to bind. bind must find both children by id
 * before it constructs the binding.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.white.progressview.CircleProgressView;

public final class DialogUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView pvCircle;

  @NonNull
  public final TextView text;

  private DialogUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView pvCircle, @NonNull TextView text) {
    this.rootView = rootView;
    this.pvCircle = pvCircle;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view joins the parent through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run pv_circle then text; if pv_circle is missing, id still holds R.id.pv_circle,
    // text is not searched, and the thrown message names pv_circle.
    missingId: {
      id = R.id.pv_circle;
      CircleProgressView pvCircle = ViewBindings.findChildViewById(rootView, id);
      if (pvCircle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogUploadBinding((RelativeLayout) rootView, pvCircle, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
