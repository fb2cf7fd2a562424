/*
 * Binds the dialog_header_select_way layout: inflate builds the tree and passes its root to bind,
 * which finds four TextViews by id and wraps them, with the LinearLayout root, in an immutable
 * holder read through public fields and getRoot.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class DialogHeaderSelectWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelHeader;

  @NonNull
  public final TextView viewAppHeader;

  @NonNull
  public final TextView viewReuseHeader;

  @NonNull
  public final TextView viewSelectImage;

  private DialogHeaderSelectWayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelHeader, @NonNull TextView viewAppHeader,
      @NonNull TextView viewReuseHeader, @NonNull TextView viewSelectImage) {
    this.rootView = rootView;
    this.tvCancelHeader = tvCancelHeader;
    this.viewAppHeader = viewAppHeader;
    this.viewReuseHeader = viewReuseHeader;
    this.viewSelectImage = viewSelectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeaderSelectWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeaderSelectWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, which bind needs.
    // Attaching is done afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_header_select_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeaderSelectWayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancelHeader;
      TextView tvCancelHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelHeader == null) {
        break missingId;
      }

      id = R.id.viewAppHeader;
      TextView viewAppHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewAppHeader == null) {
        break missingId;
      }

      id = R.id.viewReuseHeader;
      TextView viewReuseHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewReuseHeader == null) {
        break missingId;
      }

      id = R.id.viewSelectImage;
      TextView viewSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new DialogHeaderSelectWayBinding((LinearLayout) rootView, tvCancelHeader,
          viewAppHeader, viewReuseHeader, viewSelectImage);
    }
    // Reached only by a break, with id naming the first view not found; getResourceName supplies
    // the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
