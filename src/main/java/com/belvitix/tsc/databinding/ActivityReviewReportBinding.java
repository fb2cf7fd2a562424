/*
 * Wraps the inflated review report layout and exposes its 12 required child views as non-null
 * fields next to a CoordinatorLayout root. inflate inflates the layout, optionally attaches it to
 * a parent, then delegates to bind. bind finds each view by ID in a fixed order and either returns
 * a complete binding or throws naming the first ID it could not find. The field names are chosen
 * independently of the layout IDs; for example, publisherLayout comes from R.id.viewPublisher.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivityReviewReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final LinearLayout rulesLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView reasonTipText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView reviewTimeText;

  @NonNull
  public final TextView submitTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout publisherLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityReviewReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout backButton, @NonNull ImageView avatarImage,
      @NonNull LinearLayout reasonLayout, @NonNull LinearLayout rulesLayout,
      @NonNull TextView nameText, @NonNull TextView reasonText, @NonNull TextView reasonTipText,
      @NonNull TextView resultText, @NonNull TextView reviewTimeText,
      @NonNull TextView submitTimeText, @NonNull TextView titleText,
      @NonNull LinearLayout publisherLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.reasonLayout = reasonLayout;
    this.rulesLayout = rulesLayout;
    this.nameText = nameText;
    this.reasonText = reasonText;
    this.reasonTipText = reasonTipText;
    this.resultText = resultText;
    this.reviewTimeText = reviewTimeText;
    this.submitTimeText = submitTimeText;
    this.titleText = titleText;
    this.publisherLayout = publisherLayout;
  }

  /**
   * Gives back the CoordinatorLayout that bind cast and stored.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityReviewReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityReviewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned view the layout root, which
    // bind needs as its search root.
    View root = inflater.inflate(R.layout.activity_review_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fields are matched to IDs here, so renaming an ID in the layout means changing the matching
   * R.id line; renaming a field only touches this class.
   */
  @NonNull
  public static ActivityReviewReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imBack;
      RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // An ImageView is expected here; if the view with this ID has a different type, the failure
      // is a ClassCastException rather than the missing-view error.
      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout rulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.tv_reasonTip;
      TextView reasonTipText = ViewBindings.findChildViewById(rootView, id);
      if (reasonTipText == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tv_timeReview;
      TextView reviewTimeText = ViewBindings.findChildViewById(rootView, id);
      if (reviewTimeText == null) {
        break missingId;
      }

      id = R.id.tv_timeSubmit;
      TextView submitTimeText = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPublisher;
      LinearLayout publisherLayout = ViewBindings.findChildViewById(rootView, id);
      if (publisherLayout == null) {
        break missingId;
      }

      // The root cast happens only here, after all 12 lookups, so a root that is not a
      // CoordinatorLayout fails with ClassCastException only when every child was found.
      return new ActivityReviewReportBinding((CoordinatorLayout) rootView, backButton, avatarImage,
          reasonLayout, rulesLayout, nameText, reasonText, reasonTipText, resultText, reviewTimeText,
          submitTimeText, titleText, publisherLayout);
    }
    // id is left at the lookup that failed, e.g. com.belvitix.tsc:id/tv_reasonTip in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so the missing view is reported only
    // at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
