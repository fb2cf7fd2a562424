/*
 * Wraps the personality-settings layout, exposing its back control, title text, scroll container
 * and three switches as final fields, so callers need no findViewById calls. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each required child by id in a
 * fixed order and builds the holder only if all of them are found. Otherwise it throws, naming the
 * first id that was absent.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivitySettingPersonalityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final Switch switchAdPersonal;

  @NonNull
  public final Switch switchContentPersonal;

  @NonNull
  public final Switch switchSearchRecord;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final NestedScrollView firstLine;

  /**
   * Parameters follow the order bind passes them, with firstLine second rather than in field
   * order; keep the signature and the call in bind in step when adding a view.
   */
  private ActivitySettingPersonalityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView firstLine, @NonNull RelativeLayout imBack,
      @NonNull Switch switchAdPersonal, @NonNull Switch switchContentPersonal,
      @NonNull Switch switchSearchRecord, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.switchAdPersonal = switchAdPersonal;
    this.switchContentPersonal = switchContentPersonal;
    this.switchSearchRecord = switchSearchRecord;
    this.viewTitle = viewTitle;
    this.firstLine = firstLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPersonalityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with a null parent, the root's layout attributes get no
    // container to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPersonalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching is left to the
    // explicit addView below, so the same bind path runs either way.
    View root = inflater.inflate(R.layout.activity_setting_personality, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPersonalityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; only a full pass reaches
    // the return inside.
    missingId: {
      id = R.id.firstLine;
      NestedScrollView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.switchAdPersonal;
      Switch switchAdPersonal = ViewBindings.findChildViewById(rootView, id);
      if (switchAdPersonal == null) {
        break missingId;
      }

      id = R.id.switchContentPersonal;
      Switch switchContentPersonal = ViewBindings.findChildViewById(rootView, id);
      if (switchContentPersonal == null) {
        break missingId;
      }

      id = R.id.switchSearchRecord;
      Switch switchSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (switchSearchRecord == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivitySettingPersonalityBinding((CoordinatorLayout) rootView, firstLine, imBack,
          switchAdPersonal, switchContentPersonal, switchSearchRecord, viewTitle);
    }
    // id still holds the lookup that failed. For example, if imBack and viewTitle are both absent,
    // the message names imBack, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
