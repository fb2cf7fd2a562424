/*
 * Binds the activity_video_texture_down layout, whose root is a RelativeLayout, to twenty-five
 * typed fields. inflate builds the tree and bind collects the views in one pass, handing them to a
 * constructor that only stores the references. Twenty-four fields come from id lookups beneath the
 * root. One field, videoPlayer1, is the root itself, so getRoot and videoPlayer1 return the same
 * object. bind must receive the layout's root and not a parent, because it casts that root to
 * RelativeLayout and searches beneath it for every other view.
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

public final class ActivityVideoTextureDownBinding implements ViewBinding {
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
   * Always the same object as rootView: bind takes it from the root, not from an id lookup, so it
   * can never be the view reported missing.
   */
  @NonNull
  public final RelativeLayout videoPlayer1;

  /**
   * Comes from the id videoPlayer, not videoPlayer2, so searching the layout for this field's name
   * finds nothing.
   */
  @NonNull
  public final VideoView videoPlayer2;

  @NonNull
  public final ImageView viewCover;

  /**
   * Comes from the id viewPlay_, with a trailing underscore.
   */
  @NonNull
  public final RelativeLayout viewPlay;

  /**
   * Comes from the id viewSave_, with a trailing underscore.
   */
  @NonNull
  public final ProgressButton viewSave;

  @NonNull
  public final TextView viewTitle;

  /**
   * Stores references only. Many parameters share a type, ten of them RelativeLayout and seven
   * ImageView, so a swapped pair in the call at the end of bind would still compile and bind the
   * wrong view; argument order there must match this list.
   */
  private ActivityVideoTextureDownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumBtn, @NonNull RelativeLayout albumLayout,
      @NonNull RelativeLayout bottomBar, @NonNull LinearLayout buttonGroup,
      @NonNull ImageView copyBtn, @NonNull RelativeLayout copyLayout,
      @NonNull RelativeLayout coverBg, @NonNull TextView detailThumb, @NonNull ImageView downBtn,
      @NonNull RelativeLayout downLayout, @NonNull ImageView hdback, @NonNull TextView hdbottom,
      @NonNull TextView hdtitle, @NonNull RelativeLayout imBack, @NonNull ImageView shareBtn,
      @NonNull RelativeLayout shareLayout, @NonNull ImageView thumbBtn,
      @NonNull RelativeLayout thumbLayout, @NonNull LinearLayout titleLinearLayout,
      @NonNull RelativeLayout videoPlayer1, @NonNull VideoView videoPlayer2,
      @NonNull ImageView viewCover, @NonNull RelativeLayout viewPlay,
      @NonNull ProgressButton viewSave, @NonNull TextView viewTitle) {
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
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.viewCover = viewCover;
    this.viewPlay = viewPlay;
    this.viewSave = viewSave;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that videoPlayer1 holds.
    return rootView;
  }

  @NonNull
  public static ActivityVideoTextureDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTextureDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because an attached inflate returns the parent,
    // and bind needs the layout's own root for its casts and lookups.
    View root = inflater.inflate(R.layout.activity_video_texture_down, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTextureDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup sets id first, so a break leaves id naming the first view not found in this
    // order; for example, if both albumBtn and viewTitle are absent, only albumBtn is reported.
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

      // No id is set and no null check is made here, because the root cannot be absent. The cast
      // throws ClassCastException if the layout's root is not a RelativeLayout, before the last
      // five lookups run.
      RelativeLayout videoPlayer1 = (RelativeLayout) rootView;

      // The VideoView is searched under the plain id videoPlayer and stored in videoPlayer2, since
      // videoPlayer1 already holds the root.
      id = R.id.videoPlayer;
      VideoView videoPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer2 == null) {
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

      // Reached only after all twenty-four lookups succeed; rootView goes in twice, once as the
      // root and once as videoPlayer1.
      return new ActivityVideoTextureDownBinding((RelativeLayout) rootView, albumBtn, albumLayout,
          bottomBar, buttonGroup, copyBtn, copyLayout, coverBg, detailThumb, downBtn, downLayout,
          hdback, hdbottom, hdtitle, imBack, shareBtn, shareLayout, thumbBtn, thumbLayout,
          titleLinearLayout, videoPlayer1, videoPlayer2, viewCover, viewPlay, viewSave, viewTitle);
    }
    // Turns the id left by the failed step into its package:type/entry resource name, so the
    // message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
