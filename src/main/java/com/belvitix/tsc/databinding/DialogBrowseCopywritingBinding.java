/*
 * Gives typed access to the dialog_browse_copywriting layout: a FrameLayout root with three
 * TextViews (adVideo, buyTopic, buyVip) and an ImageView, viewClose. The inflate overloads create
 * the tree and pass it to bind. bind resolves the four children in order and returns a binding
 * holding them, or throws with the name of the first one missing.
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

public final class DialogBrowseCopywritingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView adVideo;

  @NonNull
  public final TextView buyTopic;

  @NonNull
  public final TextView buyVip;

  @NonNull
  public final ImageView viewClose;

  private DialogBrowseCopywritingBinding(@NonNull FrameLayout root, @NonNull TextView adVideo,
      @NonNull TextView buyTopic, @NonNull TextView buyVip, @NonNull ImageView viewClose) {
    this.root = root;
    this.adVideo = adVideo;
    this.buyTopic = buyTopic;
    this.buyVip = buyVip;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBrowseCopywritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrowseCopywritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes the layout parameters. The
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_browse_copywriting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrowseCopywritingBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id set to that child's id. For example, if
    // adVideo and buyTopic are found but buyVip is not, the error names buyVip, and viewClose is
    // never searched.
    missingId: {
      id = R.id.adVideo;
      TextView adVideo = ViewBindings.findChildViewById(rootView, id);
      if (adVideo == null) {
        break missingId;
      }

      id = R.id.buyTopic;
      TextView buyTopic = ViewBindings.findChildViewById(rootView, id);
      if (buyTopic == null) {
        break missingId;
      }

      id = R.id.buyVip;
      TextView buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // All four children are present at this point. The cast requires the root of the layout to
      // be a FrameLayout.
      return new DialogBrowseCopywritingBinding((FrameLayout) rootView, adVideo, buyTopic, buyVip,
          viewClose);
    }
    // getResourceName turns the id left by the break into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
