/*
 * Binds the video-down layout, whose RelativeLayout root carries a VideoView, cover views, title
 * texts, a ProgressButton and five ImageView and RelativeLayout pairs (album, copy, down, share,
 * thumb). The inflate overloads produce the tree and pass it to bind. bind resolves twenty-four
 * children by id one after another and throws with the resource name of the first missing id. The
 * root itself is not looked up; it is cast and stored both as rootView and as rootRef.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.ProgressButton;

public final class ActivityVideoDownBinding implements ViewBinding {
  /**
   * Unlike the four other bindings above, the root here is a RelativeLayout, so getRoot returns
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumBtn;

  @NonNull
  public final RelativeLayout albumLayout;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final RelativeLayout copyLayout;

  @NonNull
  public final RelativeLayout coverBg;

  @NonNull
  public final TextView detailThumb;

  @NonNull
  public final ImageView downBtn;

  @NonNull
  public final RelativeLayout downLayout;

  @NonNull
  public final ImageView hdback;

  @NonNull
  public final TextView hdbottom;

  @NonNull
  public final TextView hdtitle;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ImageView thumbBtn;

  @NonNull
  public final RelativeLayout thumbLayout;

  @NonNull
  public final LinearLayout titleLinearLayout;

  /**
   * rootRef is the root view itself, not a child, and it is always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootRef;

  /**
   * Declared as a VideoView; the assignment in bind throws ClassCastException if the view with id
   * videoPlayer is of another class.
   */
  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final ImageView viewCover;

  /**
   * Bound from id viewPlay_, not viewPlay, so renaming the field does not change which view is
   * looked up.
   */
  @NonNull
  public final RelativeLayout viewPlay;

  /**
   * Bound from id viewSave_. The field name and the id differ, so a layout id named viewSave alone
   * would not satisfy bind.
   */
  @NonNull
  public final ProgressButton viewSave;

  @NonNull
  public final TextView viewTitle;

  /**
   * Twenty-six parameters: the root, then the fields in declaration order, with rootRef between
   * titleLinearLayout and videoPlayer. Many share a type, so a swap here or in the call would
   * still compile.
   */
  private ActivityVideoDownBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumBtn,
      @NonNull RelativeLayout albumLayout, @NonNull RelativeLayout bottomBar,
      @NonNull LinearLayout buttonGroup, @NonNull ImageView copyBtn,
      @NonNull RelativeLayout copyLayout, @NonNull RelativeLayout coverBg,
      @NonNull TextView detailThumb, @NonNull ImageView downBtn, @NonNull RelativeLayout downLayout,
      @NonNull ImageView hdback, @NonNull TextView hdbottom, @NonNull TextView hdtitle,
      @NonNull RelativeLayout imBack, @NonNull ImageView shareBtn,
      @NonNull RelativeLayout shareLayout, @NonNull ImageView thumbBtn,
      @NonNull RelativeLayout thumbLayout, @NonNull LinearLayout titleLinearLayout,
      @NonNull RelativeLayout rootRef, @NonNull VideoView videoPlayer,
      @NonNull ImageView viewCover, @NonNull RelativeLayout viewPlay,
      @NonNull ProgressButton viewSave, @NonNull TextView viewTitle) {
    // Fields are final and assigned only here, so a binding never changes which views it points
    // to.
    this.rootView = rootView;
    this.albumBtn = albumBtn;
    this.albumLayout = albumLayout;
    this.bottomBar = bottomBar;
    this.buttonGroup = buttonGroup;
    this.copyBtn = copyBtn;
    this.copyLayout = copyLayout;
    this.coverBg = coverBg;
    this.detailThumb = detailThumb;
    this.downBtn = downBtn;
    this.downLayout = downLayout;
    this.hdback = hdback;
    this.hdbottom = hdbottom;
    this.hdtitle = hdtitle;
    this.imBack = imBack;
    this.shareBtn = shareBtn;
    this.shareLayout = shareLayout;
    this.thumbBtn = thumbBtn;
    this.thumbLayout = thumbLayout;
    this.titleLinearLayout = titleLinearLayout;
    this.rootRef = rootRef;
    this.videoPlayer = videoPlayer;
    this.viewCover = viewCover;
    this.viewPlay = viewPlay;
    this.viewSave = viewSave;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as rootRef.
    return rootView;
  }

  @NonNull
  public static ActivityVideoDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the RelativeLayout root itself rather than the
    // parent, which bind then casts.
    View root = inflater.inflate(R.layout.activity_video_down, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDownBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups follow the field order, and the first null skips the rest, so each call reports at
    // most one missing id.
    missingId: {
      id = R.id.albumBtn;
      ImageView albumBtn = ViewBindings.findChildViewById(rootView, id);
      if (albumBtn == null) {
        break missingId;
      }

      id = R.id.albumLayout;
      RelativeLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.copyLayout;
      RelativeLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.coverBg;
      RelativeLayout coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.detailThumb;
      TextView detailThumb = ViewBindings.findChildViewById(rootView, id);
      if (detailThumb == null) {
        break missingId;
      }

      id = R.id.downBtn;
      ImageView downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.downLayout;
      RelativeLayout downLayout = ViewBindings.findChildViewById(rootView, id);
      if (downLayout == null) {
        break missingId;
      }

      id = R.id.hdback;
      ImageView hdback = ViewBindings.findChildViewById(rootView, id);
      if (hdback == null) {
        break missingId;
      }

      id = R.id.hdbottom;
      TextView hdbottom = ViewBindings.findChildViewById(rootView, id);
      if (hdbottom == null) {
        break missingId;
      }

      id = R.id.hdtitle;
      TextView hdtitle = ViewBindings.findChildViewById(rootView, id);
      if (hdtitle == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.thumbBtn;
      ImageView thumbBtn = ViewBindings.findChildViewById(rootView, id);
      if (thumbBtn == null) {
        break missingId;
      }

      id = R.id.thumbLayout;
      RelativeLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.titleLinearLayout;
      LinearLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      // No lookup for rootRef: the root is cast in place, which needs the layout's top element to
      // be a RelativeLayout.
      RelativeLayout rootRef_ = (RelativeLayout) rootView;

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

      // Argument order mirrors the constructor. Swapping two same-typed views, such as albumLayout
      // and bottomBar, would compile but bind the fields to the wrong widgets.
      return new ActivityVideoDownBinding((RelativeLayout) rootView, albumBtn, albumLayout,
          bottomBar, buttonGroup, copyBtn, copyLayout, coverBg, detailThumb, downBtn, downLayout,
          hdback, hdbottom, hdtitle, imBack, shareBtn, shareLayout, thumbBtn, thumbLayout,
          titleLinearLayout, rootRef_, videoPlayer, viewCover, viewPlay, viewSave, viewTitle);
    }
    // For example, if hdtitle is absent but every earlier view exists, id is R.id.hdtitle here and
    // the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
