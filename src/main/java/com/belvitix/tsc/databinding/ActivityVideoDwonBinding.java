/*
 * Holds typed references to the views of the activity_video_dwon layout, so callers reach them as
 * fields instead of looking each one up. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds every required child by id, takes the root itself as topMain, and
 * calls the private constructor only when all of them are present. A missing child makes bind
 * throw a NullPointerException that names that id, so no partly filled instance can exist. Every
 * field is final and set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.ProgressButton;

public final class ActivityVideoDwonBinding implements ViewBinding {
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
  public final Button copyTitle;

  @NonNull
  public final RelativeLayout coverBg;

  @NonNull
  public final TextView detailThumb;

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
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout topMain;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final ImageView viewCover;

  @NonNull
  public final RelativeLayout viewPlay;

  @NonNull
  public final ProgressButton viewSave;

  @NonNull
  public final TextView viewTitle;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityVideoDwonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumBtn,
      @NonNull RelativeLayout albumLayout, @NonNull RelativeLayout bottomBar,
      @NonNull LinearLayout buttonGroup, @NonNull Button copyTitle,
      @NonNull RelativeLayout coverBg, @NonNull TextView detailThumb, @NonNull ImageView hdback,
      @NonNull TextView hdbottom, @NonNull TextView hdtitle, @NonNull RelativeLayout imBack,
      @NonNull ImageView shareBtn, @NonNull RelativeLayout shareLayout, @NonNull ImageView thumbBtn,
      @NonNull RelativeLayout thumbLayout, @NonNull LinearLayout titleLinearLayout,
      @NonNull RelativeLayout topMain, @NonNull VideoView videoPlayer, @NonNull ImageView viewCover,
      @NonNull RelativeLayout viewPlay, @NonNull ProgressButton viewSave,
      @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.albumBtn = albumBtn;
    this.albumLayout = albumLayout;
    this.bottomBar = bottomBar;
    this.buttonGroup = buttonGroup;
    this.copyTitle = copyTitle;
    this.coverBg = coverBg;
    this.detailThumb = detailThumb;
    this.hdback = hdback;
    this.hdbottom = hdbottom;
    this.hdtitle = hdtitle;
    this.imBack = imBack;
    this.shareBtn = shareBtn;
    this.shareLayout = shareLayout;
    this.thumbBtn = thumbBtn;
    this.thumbLayout = thumbLayout;
    this.titleLinearLayout = titleLinearLayout;
    this.topMain = topMain;
    this.videoPlayer = videoPlayer;
    this.viewCover = viewCover;
    this.viewPlay = viewPlay;
    this.viewSave = viewSave;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the RelativeLayout at the top of the inflated tree, which is also the object held in
   * topMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the root's
   * layout_ attributes from the XML are not applied at this point.
   */
  @NonNull
  public static ActivityVideoDwonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDwonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent, which is what bind expects. The parent still supplies the root's layout params.
    // Attaching is then done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_dwon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout, for example one set as an activity's
   * content. The root must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityVideoDwonBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    // id always holds the id being checked, so after a break it names the first missing view. The
    // checks run in the order below: if share_btn and view_title were both absent, the message
    // would name share_btn.
    missingId: {
      id = R.id.album_btn;
      // findChildViewById searches the root's descendants, not the root itself. Its result takes
      // the declared type, so a view with this id but another class throws ClassCastException
      // rather than yielding null.
      ImageView albumBtn = ViewBindings.findChildViewById(rootView, id);
      if (albumBtn == null) {
        break missingId;
      }

      id = R.id.album_layout;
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

      id = R.id.copy_title;
      Button copyTitle = ViewBindings.findChildViewById(rootView, id);
      if (copyTitle == null) {
        break missingId;
      }

      id = R.id.cover_bg;
      RelativeLayout coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.detail_thumb;
      TextView detailThumb = ViewBindings.findChildViewById(rootView, id);
      if (detailThumb == null) {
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

      id = R.id.im_back;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.thumb_btn;
      ImageView thumbBtn = ViewBindings.findChildViewById(rootView, id);
      if (thumbBtn == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      RelativeLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.titleLinearLayout;
      LinearLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      // The root is not among its own descendants, so topMain is taken by casting rootView
      // directly. id keeps its previous value here because nothing is looked up.
      RelativeLayout topMain = (RelativeLayout) rootView;

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_cover;
      ImageView viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.view_play;
      RelativeLayout viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.view_save;
      ProgressButton viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      id = R.id.view_title;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast again for the rootView field,
      // so getRoot and topMain refer to one object.
      return new ActivityVideoDwonBinding((RelativeLayout) rootView, albumBtn, albumLayout,
          bottomBar, buttonGroup, copyTitle, coverBg, detailThumb, hdback, hdbottom, hdtitle,
          imBack, shareBtn, shareLayout, thumbBtn, thumbLayout, titleLinearLayout, topMain,
          videoPlayer, viewCover, viewPlay, viewSave, viewTitle);
    }
    // getResourceName turns the last tried id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind without returning a binding whenever any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
