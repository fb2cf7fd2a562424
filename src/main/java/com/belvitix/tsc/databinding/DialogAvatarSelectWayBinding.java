/*
 * Gives typed access to the dialog_avatar_select_way layout: a LinearLayout root holding five
 * TextViews, tvCancelAvatar, viewAppAvatar, viewOpenAlbum, viewReuseAvatar and viewTakePicture.
 * Both inflate overloads end in bind. bind checks the five children in a fixed order and builds
 * the binding only when every one is present. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class DialogAvatarSelectWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvCancelAvatar;

  @NonNull
  public final TextView viewAppAvatar;

  @NonNull
  public final TextView viewOpenAlbum;

  @NonNull
  public final TextView viewReuseAvatar;

  @NonNull
  public final TextView viewTakePicture;

  private DialogAvatarSelectWayBinding(@NonNull LinearLayout root,
      @NonNull TextView tvCancelAvatar, @NonNull TextView viewAppAvatar,
      @NonNull TextView viewOpenAlbum, @NonNull TextView viewReuseAvatar,
      @NonNull TextView viewTakePicture) {
    this.root = root;
    this.tvCancelAvatar = tvCancelAvatar;
    this.viewAppAvatar = viewAppAvatar;
    this.viewOpenAlbum = viewOpenAlbum;
    this.viewReuseAvatar = viewReuseAvatar;
    this.viewTakePicture = viewTakePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAvatarSelectWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarSelectWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false, so the parent, if given, supplies only layout parameters. The
    // addView below attaches the view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_avatar_select_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarSelectWayBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups fixes which id is reported. If tvCancelAvatar and viewAppAvatar are
    // found but viewOpenAlbum is not, id is left at viewOpenAlbum. The later two ids are then
    // never searched.
    missingId: {
      id = R.id.tv_cancelAvatar;
      TextView tvCancelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAvatar == null) {
        break missingId;
      }

      id = R.id.viewAppAvatar;
      TextView viewAppAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAppAvatar == null) {
        break missingId;
      }

      id = R.id.viewOpenAlbum;
      TextView viewOpenAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenAlbum == null) {
        break missingId;
      }

      id = R.id.viewReuseAvatar;
      TextView viewReuseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewReuseAvatar == null) {
        break missingId;
      }

      id = R.id.viewTakePicture;
      TextView viewTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (viewTakePicture == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The unchecked cast means the layout's root
      // must be a LinearLayout, or ClassCastException is thrown.
      return new DialogAvatarSelectWayBinding((LinearLayout) rootView, tvCancelAvatar,
          viewAppAvatar, viewOpenAlbum, viewReuseAvatar, viewTakePicture);
    }
    // Runs only after a break, with id holding the first missing child's id. getResourceName turns
    // that number into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
