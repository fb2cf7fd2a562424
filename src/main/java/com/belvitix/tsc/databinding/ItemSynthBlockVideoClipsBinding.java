/*
 * Binds the item_synth_block_video_clips layout, a FrameLayout root holding one RecyclerView, to
 * typed references. inflate builds the tree and passes it to bind. bind fails fast with a
 * NullPointerException naming the resource if the list view is absent.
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

public final class ItemSynthBlockVideoClipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the viewRvVideoClips ID, not an ID matching this field's name, so searching the
   * layout for videoClips will not find it.
   */
  @NonNull
  public final RecyclerView videoClips;

  private ItemSynthBlockVideoClipsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView videoClips) {
    this.rootView = rootView;
    this.videoClips = videoClips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthBlockVideoClipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthBlockVideoClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. When attachToParent is true it must be
    // non-null so that addView can run.
    View root = inflater.inflate(R.layout.item_synth_block_video_clips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthBlockVideoClipsBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource ID reported in the exception.
    int id;
    missingId: {
      id = R.id.viewRvVideoClips;
      RecyclerView videoClips = ViewBindings.findChildViewById(rootView, id);
      if (videoClips == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new ItemSynthBlockVideoClipsBinding((FrameLayout) rootView, videoClips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
