/*
 * Binds the four views of the activity_login layout, under a CoordinatorLayout root, to typed,
 * non-null fields. inflate always ends in bind, and bind either returns a complete binding or
 * throws for the first missing id.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names do not follow the layout ids (viewLogin, viewLoginzh, viewShow, viewTuiChu). A
   * rename on either side has to be matched here by hand.
   */
  @NonNull
  public final RelativeLayout loginView;

  @NonNull
  public final RelativeLayout loginZhView;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final TextView exitView;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout loginView, @NonNull RelativeLayout loginZhView,
      @NonNull LinearLayout showLayout, @NonNull TextView exitView) {
    this.rootView = rootView;
    this.loginView = loginView;
    this.loginZhView = loginZhView;
    this.showLayout = showLayout;
    this.exitView = exitView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. The addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Checks the ids in the order viewLogin, viewLoginzh, viewShow, viewTuiChu, so if several are
    // missing, the error names the earliest one in this order.
    missingId: {
      id = R.id.viewLogin;
      RelativeLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.viewLoginzh;
      RelativeLayout loginZhView = ViewBindings.findChildViewById(rootView, id);
      if (loginZhView == null) {
        break missingId;
      }

      id = R.id.viewShow;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.viewTuiChu;
      TextView exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all four lookups succeed, so a root of
      // another class throws ClassCastException here.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, loginView, loginZhView,
          showLayout, exitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
