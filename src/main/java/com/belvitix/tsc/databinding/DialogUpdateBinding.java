/*
 * Wraps the dialog_update layout, whose root is a FrameLayout, in typed fields for five child
 * views. The inflate overloads create the tree and delegate to bind. bind resolves each child by
 * id in a fixed order and builds the binding only if all five are found. Otherwise it throws,
 * naming the first id that was not found.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * bind casts the supplied view to FrameLayout, so binding a tree whose root is another view type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final TextView viewLink;

  @NonNull
  public final TextView viewStick;

  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageView imTop,
      @NonNull TextView tvTitle, @NonNull ImageView viewClose, @NonNull TextView viewLink,
      @NonNull TextView viewStick) {
    this.rootView = rootView;
    this.imTop = imTop;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewLink = viewLink;
    this.viewStick = viewStick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attachment is done by
    // addView only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes any missing view jump past the constructor call with id left on that
    // view; if viewLink is absent, imTop, tvTitle and viewClose have already resolved, viewStick
    // is never searched, and the message names viewLink.
    missingId: {
      id = R.id.imTop;
      ImageView imTop = ViewBindings.findChildViewById(rootView, id);
      if (imTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewLink;
      TextView viewLink = ViewBindings.findChildViewById(rootView, id);
      if (viewLink == null) {
        break missingId;
      }

      id = R.id.viewStick;
      TextView viewStick = ViewBindings.findChildViewById(rootView, id);
      if (viewStick == null) {
        break missingId;
      }

      return new DialogUpdateBinding((FrameLayout) rootView, imTop, tvTitle, viewClose, viewLink,
          viewStick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
