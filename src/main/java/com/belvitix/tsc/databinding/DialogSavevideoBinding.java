/*
 * Binds the five child views of the dialog_savevideo layout, under a FrameLayout root, as final
 * typed fields. inflate expands the layout and passes its root to bind. bind finds the children by
 * id and builds the binding only when none is missing; otherwise it throws a NullPointerException
 * naming the absent id.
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

public final class DialogSavevideoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so this layout's top element must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final TextView viewFree;

  @NonNull
  public final TextView viewGG;

  @NonNull
  public final TextView viewVip;

  /**
   * Reached only through bind once all five lookups succeed, so none of the public fields is null.
   */
  private DialogSavevideoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView viewClose, @NonNull TextView viewFree, @NonNull TextView viewGG,
      @NonNull TextView viewVip) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewFree = viewFree;
    this.viewGG = viewGG;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavevideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent; the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_savevideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavevideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    // With viewFree missing, tvTitle and viewClose have been found, viewGG and viewVip are never
    // looked up, and id is R.id.viewFree at the break.
    missingId: {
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

      id = R.id.viewFree;
      TextView viewFree = ViewBindings.findChildViewById(rootView, id);
      if (viewFree == null) {
        break missingId;
      }

      id = R.id.viewGG;
      TextView viewGG = ViewBindings.findChildViewById(rootView, id);
      if (viewGG == null) {
        break missingId;
      }

      id = R.id.viewVip;
      TextView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      return new DialogSavevideoBinding((FrameLayout) rootView, tvTitle, viewClose, viewFree,
          viewGG, viewVip);
    }
    // getResourceName gives the id's package:id/entry name for the message, so it shows the name
    // used in the layout instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
