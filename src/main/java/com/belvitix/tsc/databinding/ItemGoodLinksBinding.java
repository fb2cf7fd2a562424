/*
 * Binds the item_good_links layout to typed final references. Unlike the other bindings here, its
 * root is a RelativeLayout, with four children: one TextView, two ImageViews and one
 * RelativeLayout. Both inflate overloads end in bind, which checks the four ids in order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemGoodLinksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView videoName1;

  @NonNull
  public final ImageView viewIm1;

  @NonNull
  public final ImageView viewImSelect;

  @NonNull
  public final RelativeLayout viewShow;

  private ItemGoodLinksBinding(@NonNull RelativeLayout rootView, @NonNull TextView videoName1,
      @NonNull ImageView viewIm1, @NonNull ImageView viewImSelect,
      @NonNull RelativeLayout viewShow) {
    this.rootView = rootView;
    this.videoName1 = videoName1;
    this.viewIm1 = viewIm1;
    this.viewImSelect = viewImSelect;
    this.viewShow = viewShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_good_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodLinksBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // id changes before each search. If viewImSelect is absent, the block is left after three
    // searches with id naming it, and viewShow is not searched.
    missingId: {
      id = R.id.videoName1;
      TextView videoName1 = ViewBindings.findChildViewById(rootView, id);
      if (videoName1 == null) {
        break missingId;
      }

      id = R.id.viewIm1;
      ImageView viewIm1 = ViewBindings.findChildViewById(rootView, id);
      if (viewIm1 == null) {
        break missingId;
      }

      id = R.id.viewImSelect;
      ImageView viewImSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewImSelect == null) {
        break missingId;
      }

      id = R.id.viewShow;
      RelativeLayout viewShow = ViewBindings.findChildViewById(rootView, id);
      if (viewShow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemGoodLinksBinding((RelativeLayout) rootView, videoName1, viewIm1, viewImSelect,
          viewShow);
    }
    // The missing view's full resource name, in package:type/entry form, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
