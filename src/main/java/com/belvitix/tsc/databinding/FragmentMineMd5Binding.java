/*
 * Connects fragment_mine_md5 to one icon and three text views forming a single slot. inflate
 * builds the tree and passes it to bind, which resolves the four ids in order and throws, naming
 * the first one it cannot find. The ids match slot 1 of fragment_mine_files, but each binding
 * searches only inside its own root, so the two never share views.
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

public final class FragmentMineMd5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView cateIcon1;

  @NonNull
  public final TextView cateLabel1;

  @NonNull
  public final TextView pathText1;

  @NonNull
  public final TextView previewText1;

  private FragmentMineMd5Binding(@NonNull FrameLayout rootLayout, @NonNull ImageView cateIcon1,
      @NonNull TextView cateLabel1, @NonNull TextView pathText1, @NonNull TextView previewText1) {
    this.rootLayout = rootLayout;
    this.cateIcon1 = cateIcon1;
    this.cateLabel1 = cateLabel1;
    this.pathText1 = pathText1;
    this.previewText1 = previewText1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMineMd5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineMd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand below, so bind always receives this layout's FrameLayout
    // even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_mine_md5, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineMd5Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cate1;
      // The generic result is cast to ImageView on assignment, so a view of another class under
      // iv_cate1 throws a ClassCastException rather than reaching the missing-view branch.
      ImageView cateIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (cateIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_cate1;
      TextView cateLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (cateLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_path1;
      TextView pathText1 = ViewBindings.findChildViewById(rootView, id);
      if (pathText1 == null) {
        break missingId;
      }

      id = R.id.tv_preview1;
      TextView previewText1 = ViewBindings.findChildViewById(rootView, id);
      if (previewText1 == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all four views are known to exist.
      return new FragmentMineMd5Binding((FrameLayout) rootView, cateIcon1, cateLabel1, pathText1,
          previewText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
