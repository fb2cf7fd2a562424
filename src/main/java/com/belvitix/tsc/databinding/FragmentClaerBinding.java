/*
 * Holds typed references to the views of the fragment_claer layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes its root to bind. bind resolves each child
 * by id, takes frameClear from the root itself, and builds the instance only when every lookup
 * succeeded. A missing child stops bind with a NullPointerException naming the first absent id.
 * The fields are final and set once, so a binding always refers to the same views.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class FragmentClaerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView changeMD5;

  @NonNull
  public final TextView clearTitle;

  @NonNull
  public final TextView clearTitleOne;

  @NonNull
  public final TextView clearTitleThree;

  @NonNull
  public final TextView clearTitleTwo;

  /**
   * The root view itself, also returned by getRoot; bind fills it by casting, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout frameClear;

  /**
   * Filled from the view whose id is memo_1.
   */
  @NonNull
  public final TextView memo1;

  @NonNull
  public final LinearLayout selectImage;

  @NonNull
  public final RelativeLayout selectVideoLinks;

  @NonNull
  public final RelativeLayout selectVideoMd5;

  @NonNull
  public final LinearLayout selectVideol;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final RelativeLayout viewWeb;

  @NonNull
  public final ImageView yiwenIcon;

  /**
   * Private, so the only way to an instance is through bind, which passes no null argument.
   */
  private FragmentClaerBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView changeMD5,
      @NonNull TextView clearTitle, @NonNull TextView clearTitleOne,
      @NonNull TextView clearTitleThree, @NonNull TextView clearTitleTwo,
      @NonNull CoordinatorLayout frameClear, @NonNull TextView memo1,
      @NonNull LinearLayout selectImage, @NonNull RelativeLayout selectVideoLinks,
      @NonNull RelativeLayout selectVideoMd5, @NonNull LinearLayout selectVideol,
      @NonNull ImageView viewBg, @NonNull RelativeLayout viewWeb, @NonNull ImageView yiwenIcon) {
    this.rootView = rootView;
    this.changeMD5 = changeMD5;
    this.clearTitle = clearTitle;
    this.clearTitleOne = clearTitleOne;
    this.clearTitleThree = clearTitleThree;
    this.clearTitleTwo = clearTitleTwo;
    this.frameClear = frameClear;
    this.memo1 = memo1;
    this.selectImage = selectImage;
    this.selectVideoLinks = selectVideoLinks;
    this.selectVideoMd5 = selectVideoMd5;
    this.selectVideol = selectVideol;
    this.viewBg = viewBg;
    this.viewWeb = viewWeb;
    this.yiwenIcon = yiwenIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when parent is given, which
    // bind relies on. parent is still used for the root's layout params, and it must be non-null
    // if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_claer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaerBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    // Each lookup sets id first, so after a break id names the first view not found in this order.
    // If clearTitleOne and yiwenIcon were both missing, the message would name clearTitleOne.
    missingId: {
      id = R.id.changeMD5;
      // findChildViewById searches below the root and returns the view typed as the local
      // variable. A view with this id but a different class throws ClassCastException instead of
      // being reported as missing.
      TextView changeMD5 = ViewBindings.findChildViewById(rootView, id);
      if (changeMD5 == null) {
        break missingId;
      }

      id = R.id.clearTitle;
      TextView clearTitle = ViewBindings.findChildViewById(rootView, id);
      if (clearTitle == null) {
        break missingId;
      }

      id = R.id.clearTitleOne;
      TextView clearTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (clearTitleOne == null) {
        break missingId;
      }

      id = R.id.clearTitleThree;
      TextView clearTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (clearTitleThree == null) {
        break missingId;
      }

      id = R.id.clearTitleTwo;
      TextView clearTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (clearTitleTwo == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so it is cast directly. A root that is not
      // a CoordinatorLayout throws ClassCastException here, and id is left unchanged.
      CoordinatorLayout frameClear = (CoordinatorLayout) rootView;

      id = R.id.memo_1;
      TextView memo1 = ViewBindings.findChildViewById(rootView, id);
      if (memo1 == null) {
        break missingId;
      }

      id = R.id.selectImage;
      LinearLayout selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.selectVideoLinks;
      RelativeLayout selectVideoLinks = ViewBindings.findChildViewById(rootView, id);
      if (selectVideoLinks == null) {
        break missingId;
      }

      id = R.id.selectVideoMd5;
      RelativeLayout selectVideoMd5 = ViewBindings.findChildViewById(rootView, id);
      if (selectVideoMd5 == null) {
        break missingId;
      }

      id = R.id.selectVideol;
      LinearLayout selectVideol = ViewBindings.findChildViewById(rootView, id);
      if (selectVideol == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_web;
      RelativeLayout viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      id = R.id.yiwenIcon;
      ImageView yiwenIcon = ViewBindings.findChildViewById(rootView, id);
      if (yiwenIcon == null) {
        break missingId;
      }

      // Runs only after all lookups succeeded. rootView and frameClear receive the same object.
      return new FragmentClaerBinding((CoordinatorLayout) rootView, changeMD5, clearTitle,
          clearTitleOne, clearTitleThree, clearTitleTwo, frameClear, memo1, selectImage,
          selectVideoLinks, selectVideoMd5, selectVideol, viewBg, viewWeb, yiwenIcon);
    }
    // The id left by the failed step is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
