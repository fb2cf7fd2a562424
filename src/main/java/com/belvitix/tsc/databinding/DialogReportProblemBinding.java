/*
 * Gives typed access to the twelve child views of the dialog_report_problem layout and its
 * LinearLayout root, so callers use fields instead of their own id lookups. Both inflate overloads
 * expand the layout and pass its root to bind. bind looks the children up by id in field order and
 * builds the binding only when none is missing. Otherwise a NullPointerException names the missing
 * id, so a layout edit that drops an id fails at bind time rather than at first use of the field.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.FlowLayout;

public final class DialogReportProblemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface expects; the child fields all lie
   * beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final AppCompatEditText evContact;

  @NonNull
  public final ImageView ivZooming;

  @NonNull
  public final ImageView ivZoomingin;

  @NonNull
  public final LinearLayout llCpyrtLayout;

  @NonNull
  public final FlowLayout reportCate;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSay;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final AppCompatEditText viewFeed;

  private DialogReportProblemBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull AppCompatEditText evContact, @NonNull ImageView ivZooming,
      @NonNull ImageView ivZoomingin, @NonNull LinearLayout llCpyrtLayout,
      @NonNull FlowLayout reportCate, @NonNull TextView slogan, @NonNull TextView tvConfirm,
      @NonNull TextView tvReason, @NonNull TextView tvSay, @NonNull TextView tvTel,
      @NonNull AppCompatEditText viewFeed) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.evContact = evContact;
    this.ivZooming = ivZooming;
    this.ivZoomingin = ivZoomingin;
    this.llCpyrtLayout = llCpyrtLayout;
    this.reportCate = reportCate;
    this.slogan = slogan;
    this.tvConfirm = tvConfirm;
    this.tvReason = tvReason;
    this.tvSay = tvSay;
    this.tvTel = tvTel;
    this.viewFeed = viewFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps inflate
    // returning the new root; with true it would return parent, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.dialog_report_problem, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so on a missing view the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogReportProblemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    // For example, if confirm and evContact are found but iv_zooming is not, id still holds
    // R.id.iv_zooming when the break runs, and the message ends with that id's resource name.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ev_contact;
      AppCompatEditText evContact = ViewBindings.findChildViewById(rootView, id);
      if (evContact == null) {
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

      // Layout ids become camelCase field names, so ll_cpyrtLayout here is the llCpyrtLayout
      // field; search the layout XML for the underscored form.
      id = R.id.ll_cpyrtLayout;
      LinearLayout llCpyrtLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCpyrtLayout == null) {
        break missingId;
      }

      // A view with this id that is not a FlowLayout fails at the assignment with
      // ClassCastException, not with the NullPointerException below.
      id = R.id.reportCate;
      FlowLayout reportCate = ViewBindings.findChildViewById(rootView, id);
      if (reportCate == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvSay;
      TextView tvSay = ViewBindings.findChildViewById(rootView, id);
      if (tvSay == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.viewFeed;
      AppCompatEditText viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException after
      // all lookups have succeeded.
      return new DialogReportProblemBinding((LinearLayout) rootView, confirm, evContact, ivZooming,
          ivZoomingin, llCpyrtLayout, reportCate, slogan, tvConfirm, tvReason, tvSay, tvTel,
          viewFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
