/*
 * Binds the activity_order_details layout, whose holder carries seventeen children besides the
 * CoordinatorLayout root. inflate builds the tree and forwards its root to bind. Bind checks each
 * id in turn and leaves the labeled block at the first absent one, throwing with that id's
 * resource name. Otherwise it hands every view to the private constructor. Nothing is cached
 * between calls, so every bind call repeats all seventeen lookups.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

/**
 * Field names mostly drop the view prefix of their ids, as viewCopy11 becomes copy11Text, but
 * backButton comes from imBack and imageView from viewIm; imageView, imCodeImage and jiaoCImage
 * are ImageViews, backButton is a RelativeLayout and the rest are TextViews.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final TextView bdNameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView code2Text;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView copy11Text;

  @NonNull
  public final TextView copy2Text;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imCodeImage;

  @NonNull
  public final ImageView jiaoCImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView openBdText;

  @NonNull
  public final TextView openBd2Text;

  @NonNull
  public final TextView saveImText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subnameText;

  /**
   * Takes views in the same order bind finds them; only bind calls it, so each field is non-null.
   */
  private ActivityOrderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout backButton, @NonNull TextView bdNameText, @NonNull TextView codeText,
      @NonNull TextView code2Text, @NonNull TextView copyText, @NonNull TextView copy11Text,
      @NonNull TextView copy2Text, @NonNull ImageView imageView, @NonNull ImageView imCodeImage,
      @NonNull ImageView jiaoCImage, @NonNull TextView nameText, @NonNull TextView openBdText,
      @NonNull TextView openBd2Text, @NonNull TextView saveImText, @NonNull TextView tipsText,
      @NonNull TextView titleText, @NonNull TextView subnameText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bdNameText = bdNameText;
    this.codeText = codeText;
    this.code2Text = code2Text;
    this.copyText = copyText;
    this.copy11Text = copy11Text;
    this.copy2Text = copy2Text;
    this.imageView = imageView;
    this.imCodeImage = imCodeImage;
    this.jiaoCImage = jiaoCImage;
    this.nameText = nameText;
    this.openBdText = openBdText;
    this.openBd2Text = openBd2Text;
    this.saveImText = saveImText;
    this.tipsText = tipsText;
    this.titleText = titleText;
    this.subnameText = subnameText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root that was passed to bind, typed as CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because that would return the parent instead of the layout
    // root that bind must search.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      // Adding the root here needs a non-null parent; with attachToParent true and no parent this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The order of lookups fixes which id is reported: with viewCopy2 and viewTips both absent,
    // bind breaks at viewCopy2 and never reaches viewTips.
    missingId: {
      id = R.id.imBack;
      // findChildViewById searches the children of rootView, not rootView itself, so an imBack id
      // on the root view would count as missing.
      RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.viewBdName;
      TextView bdNameText = ViewBindings.findChildViewById(rootView, id);
      if (bdNameText == null) {
        break missingId;
      }

      id = R.id.viewCode;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.viewCode2;
      TextView code2Text = ViewBindings.findChildViewById(rootView, id);
      if (code2Text == null) {
        break missingId;
      }

      id = R.id.viewCopy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.viewCopy11;
      TextView copy11Text = ViewBindings.findChildViewById(rootView, id);
      if (copy11Text == null) {
        break missingId;
      }

      id = R.id.viewCopy2;
      TextView copy2Text = ViewBindings.findChildViewById(rootView, id);
      if (copy2Text == null) {
        break missingId;
      }

      id = R.id.viewIm;
      // Each assignment casts the found view to the declared type, so a viewIm that is a TextView
      // in the layout throws ClassCastException instead of breaking out.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.viewImCode;
      ImageView imCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (imCodeImage == null) {
        break missingId;
      }

      id = R.id.viewJiaoC;
      ImageView jiaoCImage = ViewBindings.findChildViewById(rootView, id);
      if (jiaoCImage == null) {
        break missingId;
      }

      id = R.id.viewName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.viewOpenBd;
      TextView openBdText = ViewBindings.findChildViewById(rootView, id);
      if (openBdText == null) {
        break missingId;
      }

      id = R.id.viewOpenBd2;
      TextView openBd2Text = ViewBindings.findChildViewById(rootView, id);
      if (openBd2Text == null) {
        break missingId;
      }

      id = R.id.viewSaveIm;
      TextView saveImText = ViewBindings.findChildViewById(rootView, id);
      if (saveImText == null) {
        break missingId;
      }

      id = R.id.viewTips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewsubname;
      TextView subnameText = ViewBindings.findChildViewById(rootView, id);
      if (subnameText == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout fails with ClassCastException for a root of another type,
      // such as a view inflated from a different layout.
      return new ActivityOrderDetailsBinding((CoordinatorLayout) rootView, backButton, bdNameText,
          codeText, code2Text, copyText, copy11Text, copy2Text, imageView, imCodeImage, jiaoCImage,
          nameText, openBdText, openBd2Text, saveImText, tipsText, titleText, subnameText);
    }
    // Resolves the failed id to its resource name, for example one ending in id/viewTips, so the
    // message names the view rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
