/*
 * Wraps the inflated profile screen layout and exposes each of its required child views as a
 * non-null field. Callers either call inflate, which inflates the layout and hands the result to
 * bind, or call bind directly on an existing view tree. bind looks up every required ID in a fixed
 * order and builds the object only when all of them are found; otherwise it throws naming the
 * first missing one. The root must be a CoordinatorLayout, and it is both rootView and the public
 * coordinatorLayout field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.belvitix.tsc.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The private root returned by getRoot; it is the same object as the public coordinatorLayout
   * field below.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final ShapeableImageView authImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final TextView selfIntroText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final RelativeLayout backgroundRow;

  @NonNull
  public final RelativeLayout birthdayRow;

  @NonNull
  public final RelativeLayout genderRow;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final RelativeLayout placeRow;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it and getRoot() always
   * refer to one view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout schoolRow;

  @NonNull
  public final RelativeLayout selfIntroRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout userNameRow;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field be
   * marked non-null.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout backButton, @NonNull ShapeableImageView authImage,
      @NonNull ImageView backgroundImage, @NonNull TextView backgroundText,
      @NonNull TextView birthdayText, @NonNull TextView genderText, @NonNull TextView placeText,
      @NonNull TextView schoolText, @NonNull TextView selfIntroText, @NonNull TextView userNameText,
      @NonNull RelativeLayout backgroundRow, @NonNull RelativeLayout birthdayRow,
      @NonNull RelativeLayout genderRow, @NonNull TextView percentText,
      @NonNull RelativeLayout placeRow, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout schoolRow, @NonNull RelativeLayout selfIntroRow,
      @NonNull TextView titleText, @NonNull RelativeLayout userNameRow) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.authImage = authImage;
    this.backgroundImage = backgroundImage;
    this.backgroundText = backgroundText;
    this.birthdayText = birthdayText;
    this.genderText = genderText;
    this.placeText = placeText;
    this.schoolText = schoolText;
    this.selfIntroText = selfIntroText;
    this.userNameText = userNameText;
    this.backgroundRow = backgroundRow;
    this.birthdayRow = birthdayRow;
    this.genderRow = genderRow;
    this.percentText = percentText;
    this.placeRow = placeRow;
    this.coordinatorLayout = coordinatorLayout;
    this.schoolRow = schoolRow;
    this.selfIntroRow = selfIntroRow;
    this.titleText = titleText;
    this.userNameRow = userNameRow;
  }

  /**
   * Returns the root exactly as bind received it, so it is the view to pass to setContentView or
   * to add to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build layout params from and the returned
   * root is left unattached.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but false keeps the
    // inflated root as the return value; attaching is then done by hand so that bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView for one ID, and the checks run in the order written, so
   * with two IDs missing only the earlier one is reported.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imBack;
      RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_authImg;
      ShapeableImageView authImage = ViewBindings.findChildViewById(rootView, id);
      if (authImage == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_background;
      TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView placeText = ViewBindings.findChildViewById(rootView, id);
      if (placeText == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.tv_selfIntro;
      TextView selfIntroText = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroText == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      RelativeLayout backgroundRow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRow == null) {
        break missingId;
      }

      id = R.id.viewBirthday;
      RelativeLayout birthdayRow = ViewBindings.findChildViewById(rootView, id);
      if (birthdayRow == null) {
        break missingId;
      }

      id = R.id.viewGender;
      RelativeLayout genderRow = ViewBindings.findChildViewById(rootView, id);
      if (genderRow == null) {
        break missingId;
      }

      id = R.id.viewPercent;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.viewPlace;
      RelativeLayout placeRow = ViewBindings.findChildViewById(rootView, id);
      if (placeRow == null) {
        break missingId;
      }

      // The cast sits between the viewPlace and viewSchool lookups, so a root that is not a
      // CoordinatorLayout throws ClassCastException here instead of the missing-view error, but
      // only once the 15 lookups before it have all succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.viewSchool;
      RelativeLayout schoolRow = ViewBindings.findChildViewById(rootView, id);
      if (schoolRow == null) {
        break missingId;
      }

      id = R.id.viewSelfIntro;
      RelativeLayout selfIntroRow = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroRow == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewUserName;
      RelativeLayout userNameRow = ViewBindings.findChildViewById(rootView, id);
      if (userNameRow == null) {
        break missingId;
      }

      // This cast always succeeds, since the same cast has already run above; rootView and
      // coordinatorLayout are therefore passed as one object.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, backButton, authImage,
          backgroundImage, backgroundText, birthdayText, genderText, placeText, schoolText,
          selfIntroText, userNameText, backgroundRow, birthdayRow, genderRow, percentText, placeRow,
          coordinatorLayout, schoolRow, selfIntroRow, titleText, userNameRow);
    }
    // Only reached through a break. id still holds the failed lookup, and its full resource name
    // goes into the message, e.g. com.belvitix.tsc:id/viewSchool.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code around bind or inflate that wants to
    // handle a bad layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
