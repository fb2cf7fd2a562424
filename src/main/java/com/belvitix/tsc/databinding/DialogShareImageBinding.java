/*
 * Binds the fifteen child views of the dialog_share_image layout under a LinearLayout root. They
 * include image and text views, a loading indicator from the com.wang.avi library, two
 * LinearLayouts, a RelativeLayout and one editable text field. The inflate overloads expand the
 * layout and pass the root to bind, which checks the ids in field order and constructs the binding
 * only when none is missing. The first missing id ends bind with a NullPointerException naming it,
 * and the views already found are dropped.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogShareImageBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the library's AVLoadingIndicatorView; if the layout uses another class under this
   * id, bind fails at the assignment with ClassCastException instead of the NullPointerException.
   */
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final TextView cancelShare;

  @NonNull
  public final LinearLayout cpyrtLayout;

  @NonNull
  public final AppCompatEditText etCpyrtTxt;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivZoomingIn;

  @NonNull
  public final ImageView ivZoomingOut;

  @NonNull
  public final RelativeLayout llProcessing;

  @NonNull
  public final LinearLayout moreTemplate;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ImageView viewDown;

  @NonNull
  public final ImageView viewPy;

  @NonNull
  public final ImageView viewPyQ;

  @NonNull
  public final ImageView viewQQ;

  @NonNull
  public final ImageView viewWeibo;

  /**
   * Private; bind calls it only after the fifteen lookups all returned non-null, so the public
   * fields are never null.
   */
  private DialogShareImageBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull TextView cancelShare,
      @NonNull LinearLayout cpyrtLayout, @NonNull AppCompatEditText etCpyrtTxt,
      @NonNull ImageView ivPoster, @NonNull ImageView ivZoomingIn,
      @NonNull ImageView ivZoomingOut, @NonNull RelativeLayout llProcessing,
      @NonNull LinearLayout moreTemplate, @NonNull TextView tvConfirm, @NonNull ImageView viewDown,
      @NonNull ImageView viewPy, @NonNull ImageView viewPyQ, @NonNull ImageView viewQQ,
      @NonNull ImageView viewWeibo) {
    this.rootView = rootView;
    this.avi = avi;
    this.cancelShare = cancelShare;
    this.cpyrtLayout = cpyrtLayout;
    this.etCpyrtTxt = etCpyrtTxt;
    this.ivPoster = ivPoster;
    this.ivZoomingIn = ivZoomingIn;
    this.ivZoomingOut = ivZoomingOut;
    this.llProcessing = llProcessing;
    this.moreTemplate = moreTemplate;
    this.tvConfirm = tvConfirm;
    this.viewDown = viewDown;
    this.viewPy = viewPy;
    this.viewPyQ = viewPyQ;
    this.viewQQ = viewQQ;
    this.viewWeibo = viewWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps inflate returning the new root; with true it would return parent, and bind
    // would cast and search parent instead.
    View root = inflater.inflate(R.layout.dialog_share_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    // Example: if ll_processing, the eighth lookup, is missing, the seven views found before it
    // are discarded and moreTemplate through viewWeibo are never searched.
    missingId: {
      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.cancelShare;
      TextView cancelShare = ViewBindings.findChildViewById(rootView, id);
      if (cancelShare == null) {
        break missingId;
      }

      id = R.id.cpyrtLayout;
      LinearLayout cpyrtLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpyrtLayout == null) {
        break missingId;
      }

      id = R.id.etCpyrtTxt;
      AppCompatEditText etCpyrtTxt = ViewBindings.findChildViewById(rootView, id);
      if (etCpyrtTxt == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivZoomingIn;
      ImageView ivZoomingIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomingIn == null) {
        break missingId;
      }

      id = R.id.ivZoomingOut;
      ImageView ivZoomingOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomingOut == null) {
        break missingId;
      }

      id = R.id.ll_processing;
      RelativeLayout llProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llProcessing == null) {
        break missingId;
      }

      id = R.id.moreTemplate;
      LinearLayout moreTemplate = ViewBindings.findChildViewById(rootView, id);
      if (moreTemplate == null) {
        break missingId;
      }

      // R.id.tvConfirm here and R.id.tv_confirm in dialog_report_problem are different ids that
      // both give a field named tvConfirm.
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // cancelShare and these five image ids are shared with DialogShareGreetingBinding, which
      // looks up the same R.id constants.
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

      id = R.id.viewWeibo;
      ImageView viewWeibo = ViewBindings.findChildViewById(rootView, id);
      if (viewWeibo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several neighbours share the
      // ImageView type, so a swap would still compile.
      return new DialogShareImageBinding((LinearLayout) rootView, avi, cancelShare, cpyrtLayout,
          etCpyrtTxt, ivPoster, ivZoomingIn, ivZoomingOut, llProcessing, moreTemplate, tvConfirm,
          viewDown, viewPy, viewPyQ, viewQQ, viewWeibo);
    }
    // getResourceName gives the id's package:id/entry name, ending in id/ll_processing for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
