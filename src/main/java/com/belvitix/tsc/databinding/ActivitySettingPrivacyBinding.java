/*
 * Holds typed references to the privacy-settings layout: a back control, a title and two switches
 * under a CoordinatorLayout root. The inflate overloads create the tree and pass it to bind. bind
 * resolves the four children by id in order and throws, naming the first one it cannot find, so a
 * returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivitySettingPrivacyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final Switch switchSearchMe;

  @NonNull
  public final Switch switchVisitMe;

  @NonNull
  public final TextView viewTitle;

  private ActivitySettingPrivacyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout imBack, @NonNull Switch switchSearchMe,
      @NonNull Switch switchVisitMe, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.switchSearchMe = switchSearchMe;
    this.switchVisitMe = switchVisitMe;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_privacy, parent, false);
    // A true attachToParent with a null parent fails at addView, so pass a container whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run imBack, switchSearchMe, switchVisitMe, then viewTitle; the first null jumps past
    // the return to the throw.
    missingId: {
      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.switchSearchMe;
      Switch switchSearchMe = ViewBindings.findChildViewById(rootView, id);
      if (switchSearchMe == null) {
        break missingId;
      }

      id = R.id.switchVisitMe;
      Switch switchVisitMe = ViewBindings.findChildViewById(rootView, id);
      if (switchVisitMe == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a CoordinatorLayout.
      return new ActivitySettingPrivacyBinding((CoordinatorLayout) rootView, imBack, switchSearchMe,
          switchVisitMe, viewTitle);
    }
    // getResourceName turns the failed id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
