/*
 * Binds the item_topic layout, a LinearLayout root holding a background ImageView and three
 * TextViews, to typed fields. inflate hands the inflated root to bind, which looks up the four
 * children in a fixed order. The binding is built only when all four are present. A missing child
 * ends the lookups and raises a NullPointerException whose message carries that child's resource
 * name.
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

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The IDs carry iv_ and tv_ prefixes that the field names drop; for example, this field comes
   * from iv_topicBg.
   */
  @NonNull
  public final ImageView topicBg;

  @NonNull
  public final TextView reviewing;

  @NonNull
  public final TextView topicAdd;

  @NonNull
  public final TextView topicName;

  private ItemTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView topicBg,
      @NonNull TextView reviewing, @NonNull TextView topicAdd, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.topicBg = topicBg;
    this.reviewing = reviewing;
    this.topicAdd = topicAdd;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource ID reported in the exception.
    int id;
    missingId: {
      // Example: if iv_topicBg and tv_reviewing are found but tv_topicAdd is not, id still holds
      // tv_topicAdd at the break and tv_topicName is never searched.
      id = R.id.iv_topicBg;
      ImageView topicBg = ViewBindings.findChildViewById(rootView, id);
      if (topicBg == null) {
        break missingId;
      }

      id = R.id.tv_reviewing;
      TextView reviewing = ViewBindings.findChildViewById(rootView, id);
      if (reviewing == null) {
        break missingId;
      }

      id = R.id.tv_topicAdd;
      TextView topicAdd = ViewBindings.findChildViewById(rootView, id);
      if (topicAdd == null) {
        break missingId;
      }

      id = R.id.tv_topicName;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemTopicBinding((LinearLayout) rootView, topicBg, reviewing, topicAdd, topicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
