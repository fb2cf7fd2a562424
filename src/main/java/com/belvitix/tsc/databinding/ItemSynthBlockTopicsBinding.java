/*
 * Wraps the item_synth_block_topics layout, whose FrameLayout root holds one required RecyclerView
 * under id viewRvTopics. Both inflate overloads finish in bind, which returns the binding when the
 * list is found. When the list is missing, bind throws a NullPointerException naming the id.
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

public final class ItemSynthBlockTopicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView topicsList;

  private ItemSynthBlockTopicsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView topicsList) {
    this.rootView = rootView;
    this.topicsList = topicsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthBlockTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthBlockTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the root separate from the parent, which is used only for
    // layout params.
    View root = inflater.inflate(R.layout.item_synth_block_topics, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthBlockTopicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewRvTopics;
      // A null result breaks out of the block with id still set, so the message can name
      // viewRvTopics.
      RecyclerView topicsList = ViewBindings.findChildViewById(rootView, id);
      if (topicsList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemSynthBlockTopicsBinding((FrameLayout) rootView, topicsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
