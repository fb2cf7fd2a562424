/*
 * Binds the splash layout, whose CoordinatorLayout root holds a splash container, two
 * RelativeLayout panels, a LinearLayout and a text view. inflate builds the tree and forwards it
 * to bind, which checks each child id in order and throws with the name of the first missing id.
 * The root is exposed twice, through getRoot and as the public rootRef, and both point to the same
 * object.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Same object as rootView; it is taken from the root itself rather than found by a lookup.
   */
  @NonNull
  public final CoordinatorLayout rootRef;

  @NonNull
  public final RelativeLayout viewLogin;

  @NonNull
  public final RelativeLayout viewLoginZH;

  @NonNull
  public final LinearLayout viewShow;

  @NonNull
  public final TextView viewTuiChu;

  private ActivitySplashBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout splashContainer, @NonNull CoordinatorLayout rootRef,
      @NonNull RelativeLayout viewLogin, @NonNull RelativeLayout viewLoginZH,
      @NonNull LinearLayout viewShow, @NonNull TextView viewTuiChu) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.rootRef = rootRef;
    this.viewLogin = viewLogin;
    this.viewLoginZH = viewLoginZH;
    this.viewShow = viewShow;
    this.viewTuiChu = viewTuiChu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // The root is not searched for, because the child lookup skips the view it starts from.
      // Casting it directly means rootRef has no missing-view check, and it is set before
      // viewLogin is checked.
      CoordinatorLayout rootRef_ = (CoordinatorLayout) rootView;

      id = R.id.viewLogin;
      RelativeLayout viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.viewLoginZH;
      RelativeLayout viewLoginZH = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginZH == null) {
        break missingId;
      }

      id = R.id.viewShow;
      LinearLayout viewShow = ViewBindings.findChildViewById(rootView, id);
      if (viewShow == null) {
        break missingId;
      }

      id = R.id.viewTuiChu;
      TextView viewTuiChu = ViewBindings.findChildViewById(rootView, id);
      if (viewTuiChu == null) {
        break missingId;
      }

      // rootRef_ and the first constructor argument are the same view, cast twice.
      return new ActivitySplashBinding((CoordinatorLayout) rootView, splashContainer, rootRef_,
          viewLogin, viewLoginZH, viewShow, viewTuiChu);
    }
    // Only reached by a break, so id names the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
