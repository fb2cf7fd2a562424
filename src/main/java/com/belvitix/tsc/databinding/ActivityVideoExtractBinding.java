/*
 * Binds the activity_video_extract layout to typed fields so callers can reach its views without
 * their own id lookups. Either inflate builds the view tree and passes its root to bind, or a
 * caller passes an already inflated root to bind directly. bind finds each required child by id
 * and hands the views to the private constructor, which only stores references to views that stay
 * inside the hierarchy. getRoot then gives back the CoordinatorLayout at the top, and bind throws
 * at once if any of the nine children is absent.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.ProgressButton;

public final class ActivityVideoExtractBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final Button copyTitle;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final LinearLayout titleLinearLayout;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final ImageView viewCover;

  @NonNull
  public final RelativeLayout viewPlay;

  /**
   * Filled from the id viewSave_, with its trailing underscore, so the field name and the resource
   * id differ; viewPlay likewise comes from viewPlay_.
   */
  @NonNull
  public final ProgressButton viewSave;

  @NonNull
  public final TextView viewTitle;

  private ActivityVideoExtractBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonGroup, @NonNull Button copyTitle,
      @NonNull RelativeLayout imBack, @NonNull LinearLayout titleLinearLayout,
      @NonNull VideoView videoPlayer, @NonNull ImageView viewCover,
      @NonNull RelativeLayout viewPlay, @NonNull ProgressButton viewSave,
      @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.copyTitle = copyTitle;
    this.imBack = imBack;
    this.titleLinearLayout = titleLinearLayout;
    this.videoPlayer = videoPlayer;
    this.viewCover = viewCover;
    this.viewPlay = viewPlay;
    this.viewSave = viewSave;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false stops it from
    // attaching; attaching is done by hand below, because an attached inflate would return the
    // parent and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_video_extract, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExtractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view not found; when
    // several are absent, this order decides which one is reported.
    missingId: {
      id = R.id.buttonGroup;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.copyTitle;
      Button copyTitle = ViewBindings.findChildViewById(rootView, id);
      if (copyTitle == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.titleLinearLayout;
      LinearLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewCover;
      ImageView viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.viewPlay_;
      RelativeLayout viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.viewSave_;
      ProgressButton viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the layout's root to be a
      // CoordinatorLayout, or a ClassCastException is thrown instead.
      return new ActivityVideoExtractBinding((CoordinatorLayout) rootView, buttonGroup, copyTitle,
          imBack, titleLinearLayout, videoPlayer, viewCover, viewPlay, viewSave, viewTitle);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing copyTitle is
    // reported by that name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
