/*
 * Binds the six child views of the dialog_selfintro layout, one editable text field and five
 * TextViews, under a LinearLayout root. inflate expands the layout and hands its root to bind.
 * bind finds the children by id in field order and either builds the binding or throws a
 * NullPointerException naming the first missing id. The fields are final and set once, so the
 * binding holds no state beyond these references.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class DialogSelfintroBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, and getRoot returns it as that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTimes;

  @NonNull
  public final AppCompatEditText evSelfintroInput;

  @NonNull
  public final TextView tvCancelModification;

  @NonNull
  public final TextView tvSelfintroConfirm;

  @NonNull
  public final TextView tvSelfintroLen;

  @NonNull
  public final TextView tvSelfintroTip;

  /**
   * Private; its single caller is bind, after all six lookups returned non-null.
   */
  private DialogSelfintroBinding(@NonNull LinearLayout rootView, @NonNull TextView changeTimes,
      @NonNull AppCompatEditText evSelfintroInput, @NonNull TextView tvCancelModification,
      @NonNull TextView tvSelfintroConfirm, @NonNull TextView tvSelfintroLen,
      @NonNull TextView tvSelfintroTip) {
    this.rootView = rootView;
    this.changeTimes = changeTimes;
    this.evSelfintroInput = evSelfintroInput;
    this.tvCancelModification = tvCancelModification;
    this.tvSelfintroConfirm = tvSelfintroConfirm;
    this.tvSelfintroLen = tvSelfintroLen;
    this.tvSelfintroTip = tvSelfintroTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfintroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true here, inflate would return parent and bind would search it instead of the new
    // root, so attaching is done below instead.
    View root = inflater.inflate(R.layout.dialog_selfintro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfintroBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    // For example, with changeTimes and ev_selfintroInput found but tv_cancelModification absent,
    // id holds R.id.tv_cancelModification at the break.
    missingId: {
      id = R.id.changeTimes;
      TextView changeTimes = ViewBindings.findChildViewById(rootView, id);
      if (changeTimes == null) {
        break missingId;
      }

      // The underscored id ev_selfintroInput becomes the camelCase field evSelfintroInput.
      id = R.id.ev_selfintroInput;
      AppCompatEditText evSelfintroInput = ViewBindings.findChildViewById(rootView, id);
      if (evSelfintroInput == null) {
        break missingId;
      }

      id = R.id.tv_cancelModification;
      TextView tvCancelModification = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelModification == null) {
        break missingId;
      }

      id = R.id.tv_selfintroConfirm;
      TextView tvSelfintroConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfintroConfirm == null) {
        break missingId;
      }

      id = R.id.tv_selfintroLen;
      TextView tvSelfintroLen = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfintroLen == null) {
        break missingId;
      }

      id = R.id.tv_selfintroTip;
      TextView tvSelfintroTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfintroTip == null) {
        break missingId;
      }

      return new DialogSelfintroBinding((LinearLayout) rootView, changeTimes, evSelfintroInput,
          tvCancelModification, tvSelfintroConfirm, tvSelfintroLen, tvSelfintroTip);
    }
    // The exception is thrown rather than null returned because bind's result and the fields are
    // declared @NonNull.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
