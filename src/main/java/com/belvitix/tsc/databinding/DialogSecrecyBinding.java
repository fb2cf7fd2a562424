/*
 * Binds the five child views of the dialog_secrecy layout under a FrameLayout root. The inflate
 * overloads expand the layout and then call bind. bind finds the children by id in field order and
 * builds the binding only if none is missing.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belvitix.tsc.R;

public final class DialogSecrecyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * agreen is a MaterialButton while unagreen is a plain TextView, so the MaterialButton API is
   * available only on the first.
   */
  @NonNull
  public final MaterialButton agreen;

  @NonNull
  public final NestedScrollView firstLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final TextView unagreen;

  /**
   * Private; bind calls it only after the five lookups all returned non-null.
   */
  private DialogSecrecyBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton agreen,
      @NonNull NestedScrollView firstLine, @NonNull TextView tvTitle, @NonNull TextView tvYs,
      @NonNull TextView unagreen) {
    this.rootView = rootView;
    this.agreen = agreen;
    this.firstLine = firstLine;
    this.tvTitle = tvTitle;
    this.tvYs = tvYs;
    this.unagreen = unagreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecrecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecrecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get layout params from parent while inflate still
    // returns the root itself.
    View root = inflater.inflate(R.layout.dialog_secrecy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecrecyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    // If agreen is missing, the break comes on the first lookup and none of the other four ids is
    // searched.
    missingId: {
      id = R.id.agreen;
      MaterialButton agreen = ViewBindings.findChildViewById(rootView, id);
      if (agreen == null) {
        break missingId;
      }

      id = R.id.firstLine;
      NestedScrollView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      // The id is tv_title here but tvTitle in dialog_savevideo; both map to a field named
      // tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.unagreen;
      TextView unagreen = ViewBindings.findChildViewById(rootView, id);
      if (unagreen == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other type throws ClassCastException.
      return new DialogSecrecyBinding((FrameLayout) rootView, agreen, firstLine, tvTitle, tvYs,
          unagreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
