/*
 * Binds the dialog_image_long_click layout. inflate creates the view tree and hands its root to
 * bind, which finds two TextViews and eight ImageViews by id in a fixed order. It passes them,
 * with the root cast to LinearLayout, to the private constructor. Construction happens only after
 * every lookup succeeds, so each public field of an instance is non-null and final, and getRoot
 * returns the same root bind received.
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

public final class DialogImageLongClickBinding implements ViewBinding {
  /**
   * Kept private; callers reach the top of the tree through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelShare;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ImageView viewCard;

  @NonNull
  public final ImageView viewDown;

  @NonNull
  public final ImageView viewPy;

  @NonNull
  public final ImageView viewPyQ;

  @NonNull
  public final ImageView viewQQ;

  @NonNull
  public final ImageView viewReport;

  @NonNull
  public final ImageView viewSave;

  @NonNull
  public final ImageView viewWeibo;

  /**
   * Only bind calls this, after its null checks, so the arguments are stored as given.
   */
  private DialogImageLongClickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelShare, @NonNull TextView tvSave, @NonNull ImageView viewCard,
      @NonNull ImageView viewDown, @NonNull ImageView viewPy, @NonNull ImageView viewPyQ,
      @NonNull ImageView viewQQ, @NonNull ImageView viewReport, @NonNull ImageView viewSave,
      @NonNull ImageView viewWeibo) {
    this.rootView = rootView;
    this.cancelShare = cancelShare;
    this.tvSave = tvSave;
    this.viewCard = viewCard;
    this.viewDown = viewDown;
    this.viewPy = viewPy;
    this.viewPyQ = viewPyQ;
    this.viewQQ = viewQQ;
    this.viewReport = viewReport;
    this.viewSave = viewSave;
    this.viewWeibo = viewWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root even when a parent is given,
    // which bind needs. A true attachToParent then adds the root by hand and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_image_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageLongClickBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the error after a break can name it.
    int id;
    missingId: {
      id = R.id.cancelShare;
      TextView cancelShare = ViewBindings.findChildViewById(rootView, id);
      if (cancelShare == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewCard;
      // The assignment fixes the expected type, so a view found under this id that is not an
      // ImageView fails with ClassCastException instead of being reported missing.
      ImageView viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.viewDown;
      ImageView viewDown = ViewBindings.findChildViewById(rootView, id);
      if (viewDown == null) {
        break missingId;
      }

      id = R.id.viewPy;
      ImageView viewPy = ViewBindings.findChildViewById(rootView, id);
      if (viewPy == null) {
        break missingId;
      }

      id = R.id.viewPyQ;
      ImageView viewPyQ = ViewBindings.findChildViewById(rootView, id);
      if (viewPyQ == null) {
        break missingId;
      }

      id = R.id.viewQQ;
      ImageView viewQQ = ViewBindings.findChildViewById(rootView, id);
      if (viewQQ == null) {
        break missingId;
      }

      id = R.id.viewReport;
      ImageView viewReport = ViewBindings.findChildViewById(rootView, id);
      if (viewReport == null) {
        break missingId;
      }

      id = R.id.viewSave;
      ImageView viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      id = R.id.viewWeibo;
      ImageView viewWeibo = ViewBindings.findChildViewById(rootView, id);
      if (viewWeibo == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new DialogImageLongClickBinding((LinearLayout) rootView, cancelShare, tvSave, viewCard,
          viewDown, viewPy, viewPyQ, viewQQ, viewReport, viewSave, viewWeibo);
    }
    // Reached only through a break. If viewDown is absent, the first three lookups succeed, id is
    // left at R.id.viewDown, and the message ends in that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
