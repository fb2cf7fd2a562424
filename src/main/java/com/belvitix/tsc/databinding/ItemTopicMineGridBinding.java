/*
 * Binds the item_topic_mine_grid layout, whose root is a RelativeLayout, to one image view and
 * five text views held in final fields. Both inflate overloads end in bind, and bind can also be
 * called on a root that was inflated elsewhere. bind looks up every child by id before the
 * constructor runs, so an instance exists only when all six views were found. Each field then
 * refers to the same view for the life of the binding.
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

public final class ItemTopicMineGridBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as the RelativeLayout the layout is
   * cast to in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopicBg;

  @NonNull
  public final TextView tvCpyrtNum;

  @NonNull
  public final TextView tvReviewing;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvViewTimes;

  private ItemTopicMineGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopicBg,
      @NonNull TextView tvCpyrtNum, @NonNull TextView tvReviewing, @NonNull TextView tvTimeStamp,
      @NonNull TextView tvTopicName, @NonNull TextView tvViewTimes) {
    this.rootView = rootView;
    this.ivTopicBg = ivTopicBg;
    this.tvCpyrtNum = tvCpyrtNum;
    this.tvReviewing = tvReviewing;
    this.tvTimeStamp = tvTimeStamp;
    this.tvTopicName = tvTopicName;
    this.tvViewTimes = tvViewTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMineGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never given to the inflater. The parent only supplies layout params here,
    // and attaching is done by addView below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_mine_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMineGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first
      // one. For example, if both iv_topicBg and tv_viewTimes are absent, iv_topicBg is reported.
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

      id = R.id.tv_reviewing;
      TextView tvReviewing = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewing == null) {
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

      // The cast requires the root to be a RelativeLayout. Any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ItemTopicMineGridBinding((RelativeLayout) rootView, ivTopicBg, tvCpyrtNum,
          tvReviewing, tvTimeStamp, tvTopicName, tvViewTimes);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
