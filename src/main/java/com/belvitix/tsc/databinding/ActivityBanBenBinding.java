/*
 * Holds typed references to a logo image, a back container and a title text in the
 * activity_ban_ben layout, under a CoordinatorLayout root. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up the three children by id in order and builds the
 * binding, or throws a NullPointerException naming the first id it cannot find.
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
 * A view binding for safe access of views in a layout.
 */
public final class ActivityBanBenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the view whose id is app; the field name and the resource id differ.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final TextView viewTitle;

  private ActivityBanBenBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView appLogo,
      @NonNull RelativeLayout imBack, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.imBack = imBack;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBanBenBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is not attached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBanBenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ban_ben, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBanBenBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      // The view is looked up under R.id.app, while the field is called appLogo.
      id = R.id.app;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityBanBenBinding((CoordinatorLayout) rootView, appLogo, imBack, viewTitle);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
