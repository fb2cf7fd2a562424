/*
 * Binds a video-editing layout, giving typed access to a CutView, a VideoView with a play icon, a
 * seek bar and a time text, a back control, a LinearLayout and a ProgressButton. The one-argument
 * inflate delegates to the three-argument one, which inflates detached, optionally adds the root
 * to a parent, and calls bind. bind resolves all eight children in declaration order and builds
 * the holder only when every one exists; otherwise it throws, naming the first absent id.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.CutView;
import com.belvitix.tsc.view.ProgressButton;

public final class ActivityVideoClearLogoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind only checks that some view with id cv_video exists. If that view is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CutView cvVideo;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final ImageView imPlayVideo;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final LinearLayout viewLL;

  @NonNull
  public final ProgressButton viewSave;

  private ActivityVideoClearLogoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CutView cvVideo, @NonNull RelativeLayout imBack, @NonNull ImageView imPlayVideo,
      @NonNull AppCompatSeekBar prossBar, @NonNull TextView startTime,
      @NonNull VideoView videoPlayer, @NonNull LinearLayout viewLL,
      @NonNull ProgressButton viewSave) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.imBack = imBack;
    this.imPlayVideo = imPlayVideo;
    this.prossBar = prossBar;
    this.startTime = startTime;
    this.videoPlayer = videoPlayer;
    this.viewLL = viewLL;
    this.viewSave = viewSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoClearLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, so attach getRoot() to a parent yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoClearLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets its LayoutParams apply to the root, while the
    // inflater still returns the root itself.
    View root = inflater.inflate(R.layout.activity_video_clear_logo, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoClearLogoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Eight lookups in field order; the first failure skips the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.cv_video;
      CutView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.imPlayVideo;
      ImageView imPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imPlayVideo == null) {
        break missingId;
      }

      id = R.id.prossBar;
      AppCompatSeekBar prossBar = ViewBindings.findChildViewById(rootView, id);
      if (prossBar == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewLL;
      LinearLayout viewLL = ViewBindings.findChildViewById(rootView, id);
      if (viewLL == null) {
        break missingId;
      }

      id = R.id.viewSave;
      ProgressButton viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      // The root is passed as a CoordinatorLayout, so a layout with any other top element throws
      // ClassCastException here.
      return new ActivityVideoClearLogoBinding((CoordinatorLayout) rootView, cvVideo, imBack,
          imPlayVideo, prossBar, startTime, videoPlayer, viewLL, viewSave);
    }
    // For example, with no videoPlayer in the layout, id is still R.id.videoPlayer and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
