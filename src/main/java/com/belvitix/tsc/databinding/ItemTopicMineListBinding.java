/*
 * Binds the item_topic_mine_list layout, whose root is a LinearLayout, to two image views and four
 * text views. The inflate overloads inflate the layout and pass the result to bind. Callers that
 * already hold a root call bind directly. Construction happens only after bind has found all six
 * children, so no field of a returned binding is null.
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

public final class ItemTopicMineListBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTipConcern;

  @NonNull
  public final ImageView ivTopicBg;

  @NonNull
  public final TextView tvCpyrtNum;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvViewTimes;

  private ItemTopicMineListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTipConcern, @NonNull ImageView ivTopicBg, @NonNull TextView tvCpyrtNum,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvTopicName,
      @NonNull TextView tvViewTimes) {
    this.rootView = rootView;
    this.ivTipConcern = ivTipConcern;
    this.ivTopicBg = ivTopicBg;
    this.tvCpyrtNum = tvCpyrtNum;
    this.tvTimeStamp = tvTimeStamp;
    this.tvTopicName = tvTopicName;
    this.tvViewTimes = tvViewTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater never attaches. The parent is used only for
    // layout params, and the addView call below does the attaching, which makes a null parent with
    // attachToParent true fail there.
    View root = inflater.inflate(R.layout.item_topic_mine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMineListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The first missing view ends the search. iv_tipConcern is checked first, so it is the one
      // reported if it and any later view are both absent.
      id = R.id.iv_tipConcern;
      ImageView ivTipConcern = ViewBindings.findChildViewById(rootView, id);
      if (ivTipConcern == null) {
        break missingId;
      }

      id = R.id.iv_topicBg;
      ImageView ivTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBg == null) {
        break missingId;
      }

      id = R.id.tv_cpyrtNum;
      TextView tvCpyrtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCpyrtNum == null) {
        break missingId;
      }

      id = R.id.tv_timeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.tv_topicName;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_viewTimes;
      TextView tvViewTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTimes == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root class throws ClassCastException at this
      // cast, after all six lookups have already succeeded.
      return new ItemTopicMineListBinding((LinearLayout) rootView, ivTipConcern, ivTopicBg,
          tvCpyrtNum, tvTimeStamp, tvTopicName, tvViewTimes);
    }
    // The numeric id left from the failed lookup is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
