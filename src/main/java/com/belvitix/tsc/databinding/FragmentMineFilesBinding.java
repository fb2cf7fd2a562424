/*
 * Connects the fragment_mine_files layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up three image views and twelve text views by id and
 * hands them to the private constructor. Callers fill the slots through the public final fields
 * and give getRoot to whatever hosts the screen. A binding exists only after every lookup has
 * succeeded, so no field is null once construction finishes.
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

public final class FragmentMineFilesBinding implements ViewBinding {
  /**
   * Held as a FrameLayout because bind casts the view it receives; a layout with another root type
   * fails at that cast.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Icons are kept for slots 1, 3 and 4 only, while labels, paths and previews cover slots 1 to 4.
   */
  @NonNull
  public final ImageView cateIcon1;

  @NonNull
  public final ImageView cateIcon3;

  @NonNull
  public final ImageView cateIcon4;

  @NonNull
  public final TextView cateLabel1;

  @NonNull
  public final TextView cateLabel2;

  @NonNull
  public final TextView cateLabel3;

  @NonNull
  public final TextView cateLabel4;

  @NonNull
  public final TextView pathText1;

  @NonNull
  public final TextView pathText2;

  @NonNull
  public final TextView pathText3;

  @NonNull
  public final TextView pathText4;

  @NonNull
  public final TextView previewText1;

  @NonNull
  public final TextView previewText2;

  @NonNull
  public final TextView previewText3;

  @NonNull
  public final TextView previewText4;

  private FragmentMineFilesBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView cateIcon1,
      @NonNull ImageView cateIcon3, @NonNull ImageView cateIcon4, @NonNull TextView cateLabel1,
      @NonNull TextView cateLabel2, @NonNull TextView cateLabel3, @NonNull TextView cateLabel4,
      @NonNull TextView pathText1, @NonNull TextView pathText2, @NonNull TextView pathText3,
      @NonNull TextView pathText4, @NonNull TextView previewText1, @NonNull TextView previewText2,
      @NonNull TextView previewText3, @NonNull TextView previewText4) {
    this.rootLayout = rootLayout;
    this.cateIcon1 = cateIcon1;
    this.cateIcon3 = cateIcon3;
    this.cateIcon4 = cateIcon4;
    this.cateLabel1 = cateLabel1;
    this.cateLabel2 = cateLabel2;
    this.cateLabel3 = cateLabel3;
    this.cateLabel4 = cateLabel4;
    this.pathText1 = pathText1;
    this.pathText2 = pathText2;
    this.pathText3 = pathText3;
    this.pathText4 = pathText4;
    this.previewText1 = previewText1;
    this.previewText2 = previewText2;
    this.previewText3 = previewText3;
    this.previewText4 = previewText4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMineFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, because an attaching inflate
    // returns the parent instead of this layout's root; parent is still passed so the root's
    // layout params resolve against it.
    View root = inflater.inflate(R.layout.fragment_mine_files, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as every required id is present below
   * rootView.
   */
  @NonNull
  public static FragmentMineFilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both iv_cate1 and tv_path2 were absent only iv_cate1
      // would be reported.
      id = R.id.iv_cate1;
      ImageView cateIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (cateIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_cate3;
      ImageView cateIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (cateIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_cate4;
      ImageView cateIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (cateIcon4 == null) {
        break missingId;
      }

      id = R.id.tv_cate1;
      TextView cateLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (cateLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_cate2;
      TextView cateLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (cateLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_cate3;
      TextView cateLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (cateLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_cate4;
      TextView cateLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (cateLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_path1;
      TextView pathText1 = ViewBindings.findChildViewById(rootView, id);
      if (pathText1 == null) {
        break missingId;
      }

      id = R.id.tv_path2;
      TextView pathText2 = ViewBindings.findChildViewById(rootView, id);
      if (pathText2 == null) {
        break missingId;
      }

      id = R.id.tv_path3;
      TextView pathText3 = ViewBindings.findChildViewById(rootView, id);
      if (pathText3 == null) {
        break missingId;
      }

      id = R.id.tv_path4;
      TextView pathText4 = ViewBindings.findChildViewById(rootView, id);
      if (pathText4 == null) {
        break missingId;
      }

      id = R.id.tv_preview1;
      TextView previewText1 = ViewBindings.findChildViewById(rootView, id);
      if (previewText1 == null) {
        break missingId;
      }

      id = R.id.tv_preview2;
      TextView previewText2 = ViewBindings.findChildViewById(rootView, id);
      if (previewText2 == null) {
        break missingId;
      }

      id = R.id.tv_preview3;
      TextView previewText3 = ViewBindings.findChildViewById(rootView, id);
      if (previewText3 == null) {
        break missingId;
      }

      id = R.id.tv_preview4;
      TextView previewText4 = ViewBindings.findChildViewById(rootView, id);
      if (previewText4 == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a wrong root type whose
      // children are all present throws a ClassCastException instead of the missing-view message.
      return new FragmentMineFilesBinding((FrameLayout) rootView, cateIcon1, cateIcon3, cateIcon4,
          cateLabel1, cateLabel2, cateLabel3, cateLabel4, pathText1, pathText2, pathText3, pathText4,
          previewText1, previewText2, previewText3, previewText4);
    }
    // Reached only through a break; id still holds the lookup that failed, and getResourceName
    // expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
