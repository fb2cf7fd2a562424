/*
 * Wraps the inflated settings layout and exposes a back button, a title, two text views and a set
 * of tappable rows as non-null fields. inflate inflates the layout and passes the root to bind.
 * bind resolves the 15 required IDs one after another and constructs the binding only when none is
 * missing; otherwise it throws naming the first one. Several fields are named apart from their
 * IDs, for example versionRow from R.id.viewBanben and exitRow from R.id.viexExit.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout backButton;

  /**
   * profileText comes from R.id.profile and is a different view from profileRow, which comes from
   * R.id.viewProfile.
   */
  @NonNull
  public final TextView profileText;

  @NonNull
  public final TextView versionText;

  /**
   * Bound from R.id.viewBanben, not from an ID named after the field.
   */
  @NonNull
  public final RelativeLayout versionRow;

  @NonNull
  public final RelativeLayout bbRow;

  @NonNull
  public final RelativeLayout fwRow;

  @NonNull
  public final RelativeLayout feedbackRow;

  @NonNull
  public final RelativeLayout personalityRow;

  @NonNull
  public final RelativeLayout privacyRow;

  @NonNull
  public final RelativeLayout profileRow;

  @NonNull
  public final RelativeLayout rulesRow;

  @NonNull
  public final RelativeLayout tcRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout ysRow;

  /**
   * Bound from R.id.viexExit; a layout that spells this ID differently fails the lookup in bind.
   */
  @NonNull
  public final RelativeLayout exitRow;

  /**
   * Private; only bind builds instances, after confirming that none of the 15 lookups returned
   * null.
   */
  private ActivitySettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout backButton, @NonNull TextView profileText,
      @NonNull TextView versionText, @NonNull RelativeLayout versionRow,
      @NonNull RelativeLayout bbRow, @NonNull RelativeLayout fwRow,
      @NonNull RelativeLayout feedbackRow, @NonNull RelativeLayout personalityRow,
      @NonNull RelativeLayout privacyRow, @NonNull RelativeLayout profileRow,
      @NonNull RelativeLayout rulesRow, @NonNull RelativeLayout tcRow,
      @NonNull TextView titleText, @NonNull RelativeLayout ysRow,
      @NonNull RelativeLayout exitRow) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.profileText = profileText;
    this.versionText = versionText;
    this.versionRow = versionRow;
    this.bbRow = bbRow;
    this.fwRow = fwRow;
    this.feedbackRow = feedbackRow;
    this.personalityRow = personalityRow;
    this.privacyRow = privacyRow;
    this.profileRow = profileRow;
    this.rulesRow = rulesRow;
    this.tcRow = tcRow;
    this.titleText = titleText;
    this.ysRow = ysRow;
    this.exitRow = exitRow;
  }

  /**
   * Returns the CoordinatorLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place the root.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps the returned view the layout root that
    // bind searches from.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which ID the error names when more than one is missing.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imBack;
      RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.viewBanben;
      RelativeLayout versionRow = ViewBindings.findChildViewById(rootView, id);
      if (versionRow == null) {
        break missingId;
      }

      id = R.id.viewBb;
      RelativeLayout bbRow = ViewBindings.findChildViewById(rootView, id);
      if (bbRow == null) {
        break missingId;
      }

      id = R.id.viewFW;
      RelativeLayout fwRow = ViewBindings.findChildViewById(rootView, id);
      if (fwRow == null) {
        break missingId;
      }

      id = R.id.viewFeedBack;
      RelativeLayout feedbackRow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRow == null) {
        break missingId;
      }

      id = R.id.viewPersonality;
      RelativeLayout personalityRow = ViewBindings.findChildViewById(rootView, id);
      if (personalityRow == null) {
        break missingId;
      }

      id = R.id.viewPrivacy;
      RelativeLayout privacyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyRow == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      RelativeLayout profileRow = ViewBindings.findChildViewById(rootView, id);
      if (profileRow == null) {
        break missingId;
      }

      id = R.id.viewRules;
      RelativeLayout rulesRow = ViewBindings.findChildViewById(rootView, id);
      if (rulesRow == null) {
        break missingId;
      }

      id = R.id.viewTc;
      RelativeLayout tcRow = ViewBindings.findChildViewById(rootView, id);
      if (tcRow == null) {
        break missingId;
      }

      // R.id values are shared by name across layouts, so viewTitle has the same value here as in
      // the profile binding; the lookup is limited to this root, so the two do not collide.
      id = R.id.viewTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewYs;
      RelativeLayout ysRow = ViewBindings.findChildViewById(rootView, id);
      if (ysRow == null) {
        break missingId;
      }

      id = R.id.viexExit;
      RelativeLayout exitRow = ViewBindings.findChildViewById(rootView, id);
      if (exitRow == null) {
        break missingId;
      }

      // The cast happens only after all 15 lookups, so a root of the wrong type fails with
      // ClassCastException.
      return new ActivitySettingBinding((CoordinatorLayout) rootView, backButton, profileText,
          versionText, versionRow, bbRow, fwRow, feedbackRow, personalityRow, privacyRow,
          profileRow, rulesRow, tcRow, titleText, ysRow, exitRow);
    }
    // id is left at the lookup that failed, e.g. com.belvitix.tsc:id/viexExit in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that wrap bind must catch NullPointerException to handle a layout that lacks one of
    // these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
