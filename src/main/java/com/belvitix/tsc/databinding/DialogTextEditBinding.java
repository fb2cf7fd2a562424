/*
 * Wraps the dialog_text_edit layout in typed, final fields. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up six child views by id and hands them, with the
 * LinearLayout root, to the private constructor. Since inflate and direct callers of bind share
 * that one path, a layout missing any of the six ids fails the same way whichever entry point was
 * used.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class DialogTextEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other type
   * throws ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPublish;

  @NonNull
  public final AppCompatEditText etCpyrtTxt;

  @NonNull
  public final ImageView ivZooming;

  @NonNull
  public final ImageView ivZoomingin;

  @NonNull
  public final LinearLayout llCpyrtLayout;

  @NonNull
  public final TextView tvConfirm;

  private DialogTextEditBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPublish,
      @NonNull AppCompatEditText etCpyrtTxt, @NonNull ImageView ivZooming,
      @NonNull ImageView ivZoomingin, @NonNull LinearLayout llCpyrtLayout,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cbPublish = cbPublish;
    this.etCpyrtTxt = etCpyrtTxt;
    this.ivZooming = ivZooming;
    this.ivZoomingin = ivZoomingin;
    this.llCpyrtLayout = llCpyrtLayout;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from the
    // parent without adding the view; adding happens below only when requested, and then a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so the first failed lookup breaks out with id
    // still naming it; e.g. if et_cpyrtTxt is absent, id holds R.id.et_cpyrtTxt and the four later
    // lookups never run.
    missingId: {
      id = R.id.cb_publish;
      CheckBox cbPublish = ViewBindings.findChildViewById(rootView, id);
      if (cbPublish == null) {
        break missingId;
      }

      id = R.id.et_cpyrtTxt;
      AppCompatEditText etCpyrtTxt = ViewBindings.findChildViewById(rootView, id);
      if (etCpyrtTxt == null) {
        break missingId;
      }

      id = R.id.iv_zooming;
      ImageView ivZooming = ViewBindings.findChildViewById(rootView, id);
      if (ivZooming == null) {
        break missingId;
      }

      id = R.id.iv_zoomingin;
      ImageView ivZoomingin = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomingin == null) {
        break missingId;
      }

      id = R.id.ll_cpyrtLayout;
      LinearLayout llCpyrtLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCpyrtLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogTextEditBinding((LinearLayout) rootView, cbPublish, etCpyrtTxt, ivZooming,
          ivZoomingin, llCpyrtLayout, tvConfirm);
    }
    // Reached only through a break; getResourceName turns the failing int id into its full
    // package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
