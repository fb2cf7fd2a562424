/*
 * Binds the item_copywriting_txtpure layout to typed final references: a LinearLayout root, one
 * plain View, three ImageViews and five TextViews. Both inflate overloads end in bind. Callers can
 * also pass an already inflated root straight to bind. bind looks up the nine child ids in a fixed
 * order and either builds the binding through the private constructor or throws. Because the
 * constructor is private and is only reached after every lookup succeeds, an instance never holds
 * a null view.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemCopywritingTxtpureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View colorLine0;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopywritingClip;

  @NonNull
  public final TextView tvLike;

  /**
   * Only bind calls this, and only after all nine lookups have returned non-null views.
   */
  private ItemCopywritingTxtpureBinding(@NonNull LinearLayout rootView, @NonNull View colorLine0,
      @NonNull ImageView ivComment, @NonNull ImageView ivCopy, @NonNull ImageView ivLike,
      @NonNull TextView tvAuth, @NonNull TextView tvComment, @NonNull TextView tvCopy,
      @NonNull TextView tvCopywritingClip, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.colorLine0 = colorLine0;
    this.ivComment = ivComment;
    this.ivCopy = ivCopy;
    this.ivLike = ivLike;
    this.tvAuth = tvAuth;
    this.tvComment = tvComment;
    this.tvCopy = tvCopy;
    this.tvCopywritingClip = tvCopywritingClip;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCopywritingTxtpureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCopywritingTxtpureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type, while
    // the attach is left to the next step. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_copywriting_txtpure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCopywritingTxtpureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id before searching, so when a lookup returns null, leaving the block keeps
    // id pointing at that view. For example, a layout without iv_copy stops after three lookups
    // and reports iv_copy; views after it are never searched.
    missingId: {
      id = R.id.colorLine0;
      View colorLine0 = ViewBindings.findChildViewById(rootView, id);
      if (colorLine0 == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copywriting_clip;
      TextView tvCopywritingClip = ViewBindings.findChildViewById(rootView, id);
      if (tvCopywritingClip == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all nine
      // children were found.
      return new ItemCopywritingTxtpureBinding((LinearLayout) rootView, colorLine0, ivComment,
          ivCopy, ivLike, tvAuth, tvComment, tvCopy, tvCopywritingClip, tvLike);
    }
    // The full resource name, in package:type/entry form, is appended to the message so the
    // missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
