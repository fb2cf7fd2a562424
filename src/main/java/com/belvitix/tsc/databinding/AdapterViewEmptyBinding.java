/*
 * Gives typed access to the views of the adapter_view_empty layout: a FrameLayout root with an
 * ImageView and a TextView inside it. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id and either returns a binding holding all three views or
 * throws, naming the first id it could not find.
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

public final class AdapterViewEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView viewEmpty;

  @NonNull
  public final TextView viewMsg;

  private AdapterViewEmptyBinding(@NonNull FrameLayout root, @NonNull ImageView viewEmpty,
      @NonNull TextView viewMsg) {
    this.root = root;
    this.viewEmpty = viewEmpty;
    this.viewMsg = viewMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent only supplies layout parameters here. Attaching
    // is done by the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried. Breaking out of this block therefore leaves it naming the
    // missing child: if viewEmpty is found but viewMsg is not, the error names viewMsg.
    missingId: {
      id = R.id.viewEmpty;
      ImageView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.viewMsg;
      TextView viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      return new AdapterViewEmptyBinding((FrameLayout) rootView, viewEmpty, viewMsg);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
