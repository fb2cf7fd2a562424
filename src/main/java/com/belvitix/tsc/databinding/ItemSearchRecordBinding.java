/*
 * Wraps an inflated item_search_record row that has two image views and one text view, all of them
 * required. inflate builds the tree, using the parent only for layout params, and passes it to
 * bind. bind looks up the three children in a fixed order and returns a binding only when all are
 * present. The first missing child stops the lookups, and its id is the one named in the thrown
 * exception.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemSearchRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView useIcon;

  @NonNull
  public final TextView recordText;

  private ItemSearchRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchIcon,
      @NonNull ImageView useIcon, @NonNull TextView recordText) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.useIcon = useIcon;
    this.recordText = recordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the choice in the caller's hands; the attach step below is a
    // separate call.
    View root = inflater.inflate(R.layout.item_search_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecordBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to the view that was missing. For example, if
    // iv_search_use is absent, the search icon is found, id stays at R.id.iv_search_use, and
    // tv_search_record is never checked.
    missingId: {
      id = R.id.iv_search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_use;
      ImageView useIcon = ViewBindings.findChildViewById(rootView, id);
      if (useIcon == null) {
        break missingId;
      }

      id = R.id.tv_search_record;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemSearchRecordBinding((LinearLayout) rootView, searchIcon, useIcon, recordText);
    }
    // The id left by the last lookup is turned back into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
