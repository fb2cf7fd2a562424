/*
 * Binds the activity_img_down layout: a CoordinatorLayout root and eighteen required children,
 * among them five ImageViews whose ids share a stem with five of the six RelativeLayouts (album,
 * copy, down, share, thumb). The inflate overloads create the tree and pass it to bind, and bind
 * can also wrap a tree built elsewhere. bind looks the children up one at a time in a fixed order
 * and builds the holder only if all eighteen exist; otherwise it throws before any instance is
 * made.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.ProgressButton;

public final class ActivityImgDownBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names differ from the layout ids; bind's lookup list is where each field is paired with
   * its id, e.g. albumButton with R.id.albumBtn.
   */
  @NonNull
  public final ImageView albumButton;

  @NonNull
  public final RelativeLayout albumLayout;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final RelativeLayout copyLayout;

  @NonNull
  public final TextView detailThumbView;

  @NonNull
  public final ImageView downButton;

  @NonNull
  public final RelativeLayout downLayout;

  @NonNull
  public final TextView hdBottomView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ImageView thumbButton;

  @NonNull
  public final RelativeLayout thumbLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressButton saveButton;

  @NonNull
  public final TextView titleView;

  /**
   * Takes nineteen arguments by position, and several share a type (five ImageViews, six
   * RelativeLayouts, three TextViews), so swapping two same-typed arguments here or in bind would
   * still compile but bind the wrong views.
   */
  private ActivityImgDownBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView albumButton, @NonNull RelativeLayout albumLayout,
      @NonNull LinearLayout buttonGroup, @NonNull ImageView copyButton,
      @NonNull RelativeLayout copyLayout, @NonNull TextView detailThumbView,
      @NonNull ImageView downButton, @NonNull RelativeLayout downLayout,
      @NonNull TextView hdBottomView, @NonNull RelativeLayout backLayout,
      @NonNull ImageView shareButton, @NonNull RelativeLayout shareLayout,
      @NonNull ImageView thumbButton, @NonNull RelativeLayout thumbLayout,
      @NonNull LinearLayout titleLayout, @NonNull RecyclerView recyclerView,
      @NonNull ProgressButton saveButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.albumButton = albumButton;
    this.albumLayout = albumLayout;
    this.buttonGroup = buttonGroup;
    this.copyButton = copyButton;
    this.copyLayout = copyLayout;
    this.detailThumbView = detailThumbView;
    this.downButton = downButton;
    this.downLayout = downLayout;
    this.hdBottomView = hdBottomView;
    this.backLayout = backLayout;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
    this.thumbButton = thumbButton;
    this.thumbLayout = thumbLayout;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout passed to the constructor, so getRoot and the child
    // fields all belong to one view tree.
    return rootView;
  }

  @NonNull
  public static ActivityImgDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent can still supply layout params; attaching,
    // if requested, is done by addView and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_img_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of checks decides which id is reported: with both copyBtn and thumbBtn absent, id
    // is left at R.id.copyBtn when the block is exited, because that lookup fails first and the
    // later ones never run.
    missingId: {
      id = R.id.albumBtn;
      ImageView albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.albumLayout;
      RelativeLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.copyLayout;
      RelativeLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.detailThumb;
      TextView detailThumbView = ViewBindings.findChildViewById(rootView, id);
      if (detailThumbView == null) {
        break missingId;
      }

      id = R.id.downBtn;
      ImageView downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.downLayout;
      RelativeLayout downLayout = ViewBindings.findChildViewById(rootView, id);
      if (downLayout == null) {
        break missingId;
      }

      id = R.id.hdbottom;
      TextView hdBottomView = ViewBindings.findChildViewById(rootView, id);
      if (hdBottomView == null) {
        break missingId;
      }

      // Paired with the field backLayout; the lookup searches only under this root, so the same id
      // name used in other layouts does not interfere.
      id = R.id.imBack;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.thumbBtn;
      ImageView thumbButton = ViewBindings.findChildViewById(rootView, id);
      if (thumbButton == null) {
        break missingId;
      }

      id = R.id.thumbLayout;
      RelativeLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.titleLinearLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewSave_;
      ProgressButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All eighteen locals are non-null here; the argument order must mirror the constructor's
      // parameter order exactly, and the root must be a CoordinatorLayout for the cast to succeed.
      return new ActivityImgDownBinding((CoordinatorLayout) rootView, albumButton, albumLayout,
          buttonGroup, copyButton, copyLayout, detailThumbView, downButton, downLayout, hdBottomView,
          backLayout, shareButton, shareLayout, thumbButton, thumbLayout, titleLayout, recyclerView,
          saveButton, titleView);
    }
    // Reports a single missing id, in the package:type/entry form that getResourceName returns, as
    // a NullPointerException rather than leaving a null field for later use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
