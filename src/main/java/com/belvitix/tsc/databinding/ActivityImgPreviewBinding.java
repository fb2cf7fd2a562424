/*
 * Binds the activity_img_preview layout: a CoordinatorLayout root and nine required children,
 * namely a ViewPager, two TextViews, an ImageView, a RelativeLayout and four LinearLayouts.
 * inflate creates the tree and hands it to bind, and bind can also wrap an existing tree. bind
 * resolves the ids in a fixed order and throws on the first one not found, so no instance exists
 * with a null view.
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
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.R;

public final class ActivityImgPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView editText;

  @NonNull
  public final LinearLayout groupPreviewButton;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are positional, and four of them are LinearLayouts and two are TextViews, so bind
   * must pass them in this exact order or fields would point at the wrong views without any
   * compile error.
   */
  private ActivityImgPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout deleteButton, @NonNull ImageView editButton,
      @NonNull LinearLayout editLayout, @NonNull TextView editText,
      @NonNull LinearLayout groupPreviewButton, @NonNull LinearLayout backButton,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.editLayout = editLayout;
    this.editText = editText;
    this.groupPreviewButton = groupPreviewButton;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still supplies layout
    // params, and addView attaches afterwards only if asked, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If editLayout and vp_imgPreview are both missing, id is left at R.id.editLayout, since that
    // check fails first and breaks out before the ViewPager lookup.
    missingId: {
      id = R.id.delBtn;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.groupPreviewBtn;
      LinearLayout groupPreviewButton = ViewBindings.findChildViewById(rootView, id);
      if (groupPreviewButton == null) {
        break missingId;
      }

      id = R.id.imPreviewBack;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_imgPreviewTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vp_imgPreview;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only once all nine lookups have returned non-null; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ActivityImgPreviewBinding((CoordinatorLayout) rootView, deleteButton, editButton,
          editLayout, editText, groupPreviewButton, backButton, contentLayout, titleView, viewPager);
    }
    // Builds the message from the resource name of the failed id, a package:type/entry string, and
    // throws instead of returning a partly bound holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
