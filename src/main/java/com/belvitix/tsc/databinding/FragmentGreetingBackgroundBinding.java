/*
 * Gives typed access to the fragment_greeting_background layout: a LinearLayout root and two
 * RecyclerViews. inflate builds the tree and hands it to bind, which finds both lists by id before
 * constructing the binding, so neither field is ever null.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class FragmentGreetingBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBgDrawables;

  @NonNull
  public final RecyclerView rvGreetingBg;

  private FragmentGreetingBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBgDrawables, @NonNull RecyclerView rvGreetingBg) {
    this.rootView = rootView;
    this.rvBgDrawables = rvBgDrawables;
    this.rvGreetingBg = rvGreetingBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, comes back; parent only supplies layout
    // params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_greeting_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported id: if both lists are absent, the message names
      // rv_bgDrawables.
      id = R.id.rv_bgDrawables;
      RecyclerView rvBgDrawables = ViewBindings.findChildViewById(rootView, id);
      if (rvBgDrawables == null) {
        break missingId;
      }

      id = R.id.rv_greetingBg;
      RecyclerView rvGreetingBg = ViewBindings.findChildViewById(rootView, id);
      if (rvGreetingBg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, only after both
      // lookups pass.
      return new FragmentGreetingBackgroundBinding((LinearLayout) rootView, rvBgDrawables,
          rvGreetingBg);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
