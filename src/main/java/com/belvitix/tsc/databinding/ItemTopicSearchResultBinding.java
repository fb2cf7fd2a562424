/*
 * Binds the item_topic_search_result layout, rooted at a LinearLayout, to two image views and six
 * text views. This is the most views of these bindings. The inflate overloads inflate the layout
 * and then delegate to bind, which may also be called on an existing root. bind performs eight id
 * lookups in a fixed order and constructs the binding only if none returns null. Any missing child
 * aborts with an exception naming the first absent id.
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

public final class ItemTopicSearchResultBinding implements ViewBinding {
  /**
   * The root view, typed as the LinearLayout it is cast to in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTipConcern;

  @NonNull
  public final ImageView ivTopicBg;

  @NonNull
  public final TextView tvConcern;

  @NonNull
  public final TextView tvConcerned;

  @NonNull
  public final TextView tvCpyrtNum;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvViewTimes;

  private ItemTopicSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTipConcern, @NonNull ImageView ivTopicBg, @NonNull TextView tvConcern,
      @NonNull TextView tvConcerned, @NonNull TextView tvCpyrtNum, @NonNull TextView tvTimeStamp,
      @NonNull TextView tvTopicName, @NonNull TextView tvViewTimes) {
    this.rootView = rootView;
    this.ivTipConcern = ivTipConcern;
    this.ivTopicBg = ivTopicBg;
    this.tvConcern = tvConcern;
    this.tvConcerned = tvConcerned;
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
  public static ItemTopicSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent is consulted only for layout
    // params, and addView below attaches, so a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_topic_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run from iv_tipConcern through tv_viewTimes. With several views missing, only the
      // earliest in this sequence appears in the message. For example, tv_concern is reported over
      // tv_timeStamp.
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

      // tv_concern and tv_concerned are distinct ids and each must be present. Finding one does
      // not satisfy the other.
      id = R.id.tv_concern;
      TextView tvConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvConcern == null) {
        break missingId;
      }

      id = R.id.tv_concerned;
      TextView tvConcerned = ViewBindings.findChildViewById(rootView, id);
      if (tvConcerned == null) {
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

      // All eight views were found at this point. The root still has to be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ItemTopicSearchResultBinding((LinearLayout) rootView, ivTipConcern, ivTopicBg,
          tvConcern, tvConcerned, tvCpyrtNum, tvTimeStamp, tvTopicName, tvViewTimes);
    }
    // The id held from the failed lookup is resolved to its resource name so the exception text
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
