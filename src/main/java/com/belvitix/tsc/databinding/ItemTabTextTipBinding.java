/*
 * Binds the item_tab_text_tip layout, a LinearLayout with a name TextView and a tip ImageView, to
 * typed fields. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * tab_name and then tab_tip, throwing on the first one absent, so every returned instance has both
 * fields non-null.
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

public final class ItemTabTextTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final ImageView tabTip;

  private ItemTabTextTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tabName,
      @NonNull ImageView tabTip) {
    this.rootView = rootView;
    this.tabName = tabName;
    this.tabTip = tabTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabTextTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTextTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent's layout parameters apply. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_tab_text_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTextTipBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource ID reported in the exception.
    int id;
    missingId: {
      // Uses the same R.id.tab_name as the tab icon binding, but the search covers only this
      // root's views.
      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tab_tip;
      ImageView tabTip = ViewBindings.findChildViewById(rootView, id);
      if (tabTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTabTextTipBinding((LinearLayout) rootView, tabName, tabTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
