/*
 * Binds the item_topic_rec layout, rooted at a RelativeLayout, to one image view and one text
 * view. The inflate overloads inflate the layout and then call bind, which finds both children
 * before constructing the binding. A root missing either view never yields a binding.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemTopicRecBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopicBg;

  @NonNull
  public final TextView tvTopicName;

  private ItemTopicRecBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopicBg,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivTopicBg = ivTopicBg;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only shapes layout params, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_topic_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicRecBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // iv_topicBg is looked up before tv_topicName, so it is the one named when both are absent.
      id = R.id.iv_topicBg;
      ImageView ivTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBg == null) {
        break missingId;
      }

      id = R.id.tv_topicName;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes both lookups but then throws ClassCastException
      // at this cast.
      return new ItemTopicRecBinding((RelativeLayout) rootView, ivTopicBg, tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
