/*
 * Gives typed access to the fragment_greeting_sample layout, a FrameLayout root holding one
 * RecyclerView, which bind finds by id before building the binding.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class FragmentGreetingSampleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView viewRecyclerView;

  private FragmentGreetingSampleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView viewRecyclerView) {
    this.rootView = rootView;
    this.viewRecyclerView = viewRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root itself is returned; attaching goes through addView, which
    // needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_greeting_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingSampleBinding bind(@NonNull View rootView) {
    // The labeled block lets a failed lookup skip the constructor and reach the exception code
    // with id still set to the id searched for.
    int id;
    missingId: {
      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new FragmentGreetingSampleBinding((FrameLayout) rootView, viewRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
