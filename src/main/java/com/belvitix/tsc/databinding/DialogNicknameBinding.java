/*
 * Binds the dialog_nickname layout: inflate builds the view tree and passes its root to bind. bind
 * finds five TextViews and one AppCompatEditText by id and hands them, with the LinearLayout root,
 * to the private constructor. Because the constructor runs only after all six lookups succeed,
 * every public field of an instance is non-null and final.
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

public final class DialogNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTimes;

  /**
   * Typed as AppCompatEditText, so bind requires the element with this id to be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatEditText evNicknameInput;

  @NonNull
  public final TextView tvCancelModification;

  @NonNull
  public final TextView tvNicknameConfirm;

  @NonNull
  public final TextView tvNicknameLen;

  @NonNull
  public final TextView tvNicknameTip;

  /**
   * Private; bind is the sole caller and passes only views it has already found.
   */
  private DialogNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView changeTimes,
      @NonNull AppCompatEditText evNicknameInput, @NonNull TextView tvCancelModification,
      @NonNull TextView tvNicknameConfirm, @NonNull TextView tvNicknameLen,
      @NonNull TextView tvNicknameTip) {
    this.rootView = rootView;
    this.changeTimes = changeTimes;
    this.evNicknameInput = evNicknameInput;
    this.tvCancelModification = tvCancelModification;
    this.tvNicknameConfirm = tvNicknameConfirm;
    this.tvNicknameLen = tvNicknameLen;
    this.tvNicknameTip = tvNicknameTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. A true
    // attachToParent adds the root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.changeTimes;
      TextView changeTimes = ViewBindings.findChildViewById(rootView, id);
      if (changeTimes == null) {
        break missingId;
      }

      // A view with this id that is not an AppCompatEditText causes a ClassCastException on
      // assignment rather than the missing-view error.
      id = R.id.ev_nicknameInput;
      AppCompatEditText evNicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (evNicknameInput == null) {
        break missingId;
      }

      id = R.id.tv_cancelModification;
      TextView tvCancelModification = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelModification == null) {
        break missingId;
      }

      id = R.id.tv_nicknameConfirm;
      TextView tvNicknameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameConfirm == null) {
        break missingId;
      }

      id = R.id.tv_nicknameLen;
      TextView tvNicknameLen = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLen == null) {
        break missingId;
      }

      id = R.id.tv_nicknameTip;
      TextView tvNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogNicknameBinding((LinearLayout) rootView, changeTimes, evNicknameInput,
          tvCancelModification, tvNicknameConfirm, tvNicknameLen, tvNicknameTip);
    }
    // For example, if tv_nicknameLen is absent, the first four lookups succeed, tv_nicknameTip is
    // never checked, and the message ends in id/tv_nicknameLen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
