/*
 * Pairs the FrameLayout root of the item_synth_block_topic_tips layout with its one RecyclerView
 * under id viewRvTopicTips. inflate builds the tree and then runs bind, and bind can also be used
 * on its own with a view that is already inflated. Either path throws a NullPointerException
 * naming the id when the list is absent.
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

public final class ItemSynthBlockTopicTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView tipsList;

  private ItemSynthBlockTopicTipsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView tipsList) {
    this.rootView = rootView;
    this.tipsList = tipsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthBlockTopicTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthBlockTopicTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and the root is attached below only on request.
    View root = inflater.inflate(R.layout.item_synth_block_topic_tips, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthBlockTopicTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewRvTopicTips;
      // Null means no descendant of the root has this id. A view of another type makes the
      // assignment throw ClassCastException instead.
      RecyclerView tipsList = ViewBindings.findChildViewById(rootView, id);
      if (tipsList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemSynthBlockTopicTipsBinding((FrameLayout) rootView, tipsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
