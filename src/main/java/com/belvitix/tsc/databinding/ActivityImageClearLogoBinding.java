/*
 * Holds typed references to the activity_image_clear_logo layout: its CoordinatorLayout root plus
 * a CutView, two RelativeLayouts, an ImageView and a ProgressButton. Callers get an instance from
 * inflate, which creates the view tree, or from bind on a tree that already exists. bind checks
 * the five ids in a fixed order and throws on the first absent one, so every public field is set
 * once and is non-null.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.CutView;
import com.belvitix.tsc.view.ProgressButton;

public final class ActivityImageClearLogoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CutView cutView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ProgressButton saveButton;

  private ActivityImageClearLogoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CutView cutView, @NonNull RelativeLayout backLayout, @NonNull ImageView imageView,
      @NonNull RelativeLayout contentLayout, @NonNull ProgressButton saveButton) {
    this.rootView = rootView;
    this.cutView = cutView;
    this.backLayout = backLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageClearLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageClearLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only shapes layout params; attaching happens
    // through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_clear_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageClearLogoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if both imBack and viewSaves are absent, id is left at R.id.imBack because that
    // check runs first, and the exception reports that name.
    missingId: {
      id = R.id.cv_video;
      CutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.viewRL;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.viewSaves;
      ProgressButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a CoordinatorLayout or the
      // cast throws ClassCastException.
      return new ActivityImageClearLogoBinding((CoordinatorLayout) rootView, cutView, backLayout,
          imageView, contentLayout, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
