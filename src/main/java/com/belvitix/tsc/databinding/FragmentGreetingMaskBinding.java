/*
 * Gives typed access to the fragment_greeting_mask layout: a RelativeLayout root with a
 * RecyclerView and a TextView title. inflate builds the tree and passes it to bind, which finds
 * both children by id and builds the binding only if both exist.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class FragmentGreetingMaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvGreetingTemplate;

  @NonNull
  public final TextView tvTitle;

  private FragmentGreetingMaskBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvGreetingTemplate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGreetingTemplate = rvGreetingTemplate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is returned unattached; addView attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_greeting_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingMaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when both views are absent the message names rv_greetingTemplate.
      id = R.id.rv_greetingTemplate;
      RecyclerView rvGreetingTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvGreetingTemplate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The generic lookup is cast to TextView on assignment; a different view type under tv_title
      // throws ClassCastException rather than being treated as missing.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast, after both lookups.
      return new FragmentGreetingMaskBinding((RelativeLayout) rootView, rvGreetingTemplate,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
