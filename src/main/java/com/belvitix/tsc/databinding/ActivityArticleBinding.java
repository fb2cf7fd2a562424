/*
 * Holds typed references to the nine views of the activity_article layout under a
 * CoordinatorLayout root: a back container, an avatar image, five text views, a publisher
 * container and a WebView. The inflate overloads inflate the layout and call bind. bind resolves
 * each child by id in a fixed order and passes them to the private constructor in that same order.
 * The first child it cannot find ends the lookup with a NullPointerException naming that id.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

/**
 * A view binding for safe access of views in a layout.
 */
public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewPublisher;

  @NonNull
  public final WebView viewWebs;

  /**
   * Parameter order must match the argument order in bind, because every TextView parameter has
   * the same type and a swap would still compile.
   */
  private ActivityArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout imBack, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname,
      @NonNull TextView tvQuestion, @NonNull TextView tvService, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewPublisher, @NonNull WebView viewWebs) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvQuestion = tvQuestion;
    this.tvService = tvService;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewPublisher = viewPublisher;
    this.viewWebs = viewWebs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent skips attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first. If tv_time is absent, id is still R.id.tv_time when the
    // block is left, the message names tv_time, and tv_title, viewPublisher and viewWebs are never
    // looked up.
    missingId: {
      id = R.id.imBack;
      // findChildViewById searches the views below rootView, not rootView itself.
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      // Snake-case resource ids such as iv_avatar map to camel-case fields such as ivAvatar.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPublisher;
      LinearLayout viewPublisher = ViewBindings.findChildViewById(rootView, id);
      if (viewPublisher == null) {
        break missingId;
      }

      id = R.id.viewWebs;
      WebView viewWebs = ViewBindings.findChildViewById(rootView, id);
      if (viewWebs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityArticleBinding((CoordinatorLayout) rootView, imBack, ivAvatar, tvNickname,
          tvQuestion, tvService, tvTime, tvTitle, viewPublisher, viewWebs);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
