/*
 * Gives typed access to the dialog_buy layout: a FrameLayout root with ImageViews imTop and
 * viewClose and TextViews tvTitle and viewWait. Both inflate overloads create the tree and pass it
 * to bind. bind finds each child by id in a fixed order. It returns the binding when all are
 * present, and otherwise throws naming the first missing id.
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

public final class DialogBuyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final TextView viewWait;

  private DialogBuyBinding(@NonNull FrameLayout root, @NonNull ImageView imTop,
      @NonNull TextView tvTitle, @NonNull ImageView viewClose, @NonNull TextView viewWait) {
    this.root = root;
    this.imTop = imTop;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewWait = viewWait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only provides layout parameters. Attachment
    // happens through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break carries out the id of the child that was
    // not found. If imTop and tvTitle exist but viewClose does not, viewClose is reported.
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

      id = R.id.viewWait;
      TextView viewWait = ViewBindings.findChildViewById(rootView, id);
      if (viewWait == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast to FrameLayout without a type
      // check.
      return new DialogBuyBinding((FrameLayout) rootView, imTop, tvTitle, viewClose, viewWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
