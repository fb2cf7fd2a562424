/*
 * Binds item_greeting_illustration, a RelativeLayout root holding ivIllustration and llCamera.
 * Both inflate paths produce the tree and call bind, which resolves each child by id in order and
 * builds the holder only if all are found.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemGreetingIllustrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIllustration;

  /**
   * Looked up by R.id.ll_camera, the same id ItemGreetingBgBinding uses for its child. Each
   * binding searches only under its own root, so the two do not clash.
   */
  @NonNull
  public final LinearLayout llCamera;

  private ItemGreetingIllustrationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIllustration, @NonNull LinearLayout llCamera) {
    this.rootView = rootView;
    this.ivIllustration = ivIllustration;
    this.llCamera = llCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetingIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_greeting_illustration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetingIllustrationBinding bind(@NonNull View rootView) {
    int id;
    // If iv_illustration is missing, id stays R.id.iv_illustration and ll_camera is never
    // searched. If only ll_camera is missing, id has already moved on to it, so the message names
    // ll_camera.
    missingId: {
      id = R.id.iv_illustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      return new ItemGreetingIllustrationBinding((RelativeLayout) rootView, ivIllustration,
          llCamera);
    }
    // Resolving the id to its resource name gives the exception a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
