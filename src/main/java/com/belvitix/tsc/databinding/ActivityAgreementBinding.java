/*
 * Holds typed references to the back-button container, title text and WebView of the
 * activity_agreement layout, whose root is a CoordinatorLayout. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child by id and builds the instance, or
 * throws a NullPointerException naming the first id it cannot find. The fields are final and set
 * once in the private constructor.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

/**
 * A view binding for safe access of views in a layout.
 */
public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final WebView viewWebs;

  private ActivityAgreementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout imBack, @NonNull TextView viewTitle, @NonNull WebView viewWebs) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.viewTitle = viewTitle;
    this.viewWebs = viewWebs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is left unattached and the caller must add getRoot() to the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the value handed to bind is
    // always the layout root and not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves id holding the first view
    // that was not found.
    missingId: {
      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewWebs;
      WebView viewWebs = ViewBindings.findChildViewById(rootView, id);
      if (viewWebs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CoordinatorLayout.
      return new ActivityAgreementBinding((CoordinatorLayout) rootView, imBack, viewTitle,
          viewWebs);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
