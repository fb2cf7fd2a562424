/*
 * Holds typed references to a back image, a ShapeableImageView for the avatar and a tip TextView
 * in the activity_avatar layout. Unlike the other bindings here, its root is a RelativeLayout. The
 * inflate overloads inflate the layout and pass the root to bind, which finds each child by id and
 * either builds the binding or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belvitix.tsc.R;

/**
 * A view binding for safe access of views in a layout.
 */
public final class ActivityAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivDetailedAvatar;

  @NonNull
  public final TextView viewChangeAvatarTip;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityAvatarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivDetailedAvatar, @NonNull TextView viewChangeAvatarTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDetailedAvatar = ivDetailedAvatar;
    this.viewChangeAvatarTip = viewChangeAvatarTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_back, iv_detailedAvatar, viewChangeAvatarTip, and the block is
    // left at the first one not found, with id still holding it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_detailedAvatar;
      // The result is typed as the Material ShapeableImageView, so the layout must declare that
      // class for this id.
      ShapeableImageView ivDetailedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailedAvatar == null) {
        break missingId;
      }

      id = R.id.viewChangeAvatarTip;
      TextView viewChangeAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeAvatarTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityAvatarBinding((RelativeLayout) rootView, ivBack, ivDetailedAvatar,
          viewChangeAvatarTip);
    }
    // getResourceName gives the readable id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
