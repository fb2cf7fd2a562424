/*
 * Binds the dialog_wechat layout, giving typed access to a cancel TextView and two ImageViews
 * under a LinearLayout root. The inflate overloads build the tree and call bind. bind requires all
 * three children to be present before constructing the binding.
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

public final class DialogWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelShare;

  @NonNull
  public final ImageView viewPy;

  @NonNull
  public final ImageView viewPyQ;

  private DialogWechatBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelShare,
      @NonNull ImageView viewPy, @NonNull ImageView viewPyQ) {
    this.rootView = rootView;
    this.cancelShare = cancelShare;
    this.viewPy = viewPy;
    this.viewPyQ = viewPyQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; adding to it happens just below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatBinding bind(@NonNull View rootView) {
    int id;
    // The order is cancelShare, viewPy, viewPyQ; a miss on viewPy leaves id on viewPy, skips
    // viewPyQ, and leads straight to the throw.
    missingId: {
      id = R.id.cancelShare;
      TextView cancelShare = ViewBindings.findChildViewById(rootView, id);
      if (cancelShare == null) {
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

      return new DialogWechatBinding((LinearLayout) rootView, cancelShare, viewPy, viewPyQ);
    }
    // Runs only after a break and turns the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
