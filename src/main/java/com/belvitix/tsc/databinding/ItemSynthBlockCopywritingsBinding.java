/*
 * Wraps the item_synth_block_copywritings layout, whose FrameLayout root holds one required
 * RecyclerView under id viewRvCopywritings. inflate builds the tree and passes it to bind, which
 * either returns a binding holding both views or throws a NullPointerException naming the missing
 * id. The list is found once and kept in a final field, so callers reach it directly.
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

public final class ItemSynthBlockCopywritingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView copywritingsList;

  private ItemSynthBlockCopywritingsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView copywritingsList) {
    this.rootView = rootView;
    this.copywritingsList = copywritingsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthBlockCopywritingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthBlockCopywritingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params; attaching is a separate step.
    View root = inflater.inflate(R.layout.item_synth_block_copywritings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthBlockCopywritingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewRvCopywritings;
      // Returns null when the root has no descendant with this id, which leads to the exception
      // path below.
      RecyclerView copywritingsList = ViewBindings.findChildViewById(rootView, id);
      if (copywritingsList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemSynthBlockCopywritingsBinding((FrameLayout) rootView, copywritingsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
