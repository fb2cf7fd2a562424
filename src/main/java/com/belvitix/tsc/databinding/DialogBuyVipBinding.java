/*
 * Gives typed access to the dialog_buy_vip layout: a FrameLayout root with ImageViews imTop and
 * viewClose and TextViews tvTitle, viewVip and viewWait. The inflate overloads create the tree and
 * call bind. bind resolves the five children in order. It returns a binding holding all of them,
 * or throws a NullPointerException naming the first id that is absent.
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

public final class DialogBuyVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final TextView viewVip;

  @NonNull
  public final TextView viewWait;

  private DialogBuyVipBinding(@NonNull FrameLayout root, @NonNull ImageView imTop,
      @NonNull TextView tvTitle, @NonNull ImageView viewClose, @NonNull TextView viewVip,
      @NonNull TextView viewWait) {
    this.root = root;
    this.imTop = imTop;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewVip = viewVip;
    this.viewWait = viewWait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only affects layout
    // parameters. A true attachToParent then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run imTop, tvTitle, viewClose, viewVip, viewWait. Whichever fails first leaves
    // its id in id and skips the rest. For example, a missing viewVip is reported even if viewWait
    // is also missing.
    missingId: {
      id = R.id.imTop;
      ImageView imTop = ViewBindings.findChildViewById(rootView, id);
      if (imTop == null) {
        break missingId;
      }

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

      id = R.id.viewVip;
      TextView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      id = R.id.viewWait;
      TextView viewWait = ViewBindings.findChildViewById(rootView, id);
      if (viewWait == null) {
        break missingId;
      }

      // Every child was found by this point. The root must be a FrameLayout for the cast to
      // succeed.
      return new DialogBuyVipBinding((FrameLayout) rootView, imTop, tvTitle, viewClose, viewVip,
          viewWait);
    }
    // Runs only after a break. getResourceName converts the saved id into the name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
