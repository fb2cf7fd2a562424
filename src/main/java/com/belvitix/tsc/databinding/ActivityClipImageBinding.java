/*
 * Inflates or binds the activity_clip_image layout and keeps its CoordinatorLayout root plus five
 * required children: two TextViews, a RelativeLayout, a ClipImageCircleLayout and a
 * ClipImageRectangleLayout. The inflate overloads only create the view tree and delegate to bind,
 * which finds each ID in turn and builds the binding once all five are present. Both clip layouts
 * are required, so a layout that drops either one fails in bind rather than leaving a field unset.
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
import com.belvitix.tsc.view.ClipImageCircleLayout;
import com.belvitix.tsc.view.ClipImageRectangleLayout;

public final class ActivityClipImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final RelativeLayout backBtn;

  /**
   * Typed as the project's own view class; if the layout element with this ID is of another class,
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ClipImageCircleLayout clipImageCircleLayout;

  @NonNull
  public final ClipImageRectangleLayout clipImageRectangleLayout;

  @NonNull
  public final TextView rightBtn;

  /**
   * Reached only from bind with all five views already found, so every field is non-null from
   * construction on.
   */
  private ActivityClipImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activityTitle, @NonNull RelativeLayout backBtn,
      @NonNull ClipImageCircleLayout clipImageCircleLayout,
      @NonNull ClipImageRectangleLayout clipImageRectangleLayout, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.backBtn = backBtn;
    this.clipImageCircleLayout = clipImageCircleLayout;
    this.clipImageRectangleLayout = clipImageRectangleLayout;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // adding it yet.
    View root = inflater.inflate(R.layout.activity_clip_image, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the optional addView, so the root may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClipImageBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.back_btn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clipImageCircleLayout;
      // findChildViewById is generic, so its result is cast to ClipImageCircleLayout when assigned
      // here.
      ClipImageCircleLayout clipImageCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipImageCircleLayout == null) {
        break missingId;
      }

      id = R.id.clipImageRectangleLayout;
      // Looked up even when the circle layout was found; both must exist for bind to succeed.
      ClipImageRectangleLayout clipImageRectangleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipImageRectangleLayout == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The root cast comes last, after all five children are confirmed.
      return new ActivityClipImageBinding((CoordinatorLayout) rootView, activityTitle, backBtn,
          clipImageCircleLayout, clipImageRectangleLayout, rightBtn);
    }
    // The message names the resource, for example "com.belvitix.tsc:id/right_btn". A missing
    // view always surfaces as NullPointerException, never as a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
