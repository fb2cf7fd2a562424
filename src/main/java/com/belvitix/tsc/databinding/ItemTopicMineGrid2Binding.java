/*
 * Binds the item_topic_mine_grid2 layout, a LinearLayout root with a background ImageView, five
 * TextViews and a RelativeLayout, to typed public fields. Inflation always passes through bind,
 * which resolves the seven children in declaration order. The binding is built only when none of
 * them is missing. The first absent child stops the search and is named, by resource name, in the
 * NullPointerException.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemTopicMineGrid2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topicBg;

  @NonNull
  public final TextView cpyrtNum;

  @NonNull
  public final TextView reviewing;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final TextView viewTimes;

  /**
   * Bound from the viewTop ID rather than an ID named top. The other fields drop the iv_ or tv_
   * prefix of their IDs.
   */
  @NonNull
  public final RelativeLayout top;

  /**
   * Five TextView parameters sit next to each other, so reordering them here and in bind would
   * still compile yet bind fields to the wrong views.
   */
  private ItemTopicMineGrid2Binding(@NonNull LinearLayout rootView, @NonNull ImageView topicBg,
      @NonNull TextView cpyrtNum, @NonNull TextView reviewing, @NonNull TextView timeStamp,
      @NonNull TextView topicName, @NonNull TextView viewTimes, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.topicBg = topicBg;
    this.cpyrtNum = cpyrtNum;
    this.reviewing = reviewing;
    this.timeStamp = timeStamp;
    this.topicName = topicName;
    this.viewTimes = viewTimes;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMineGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMineGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent's layout parameters apply. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_topic_mine_grid2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMineGrid2Binding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource ID reported in the exception.
    int id;
    missingId: {
      // Example: if the first five children are found but tv_viewTimes is absent, id holds
      // tv_viewTimes at the break, viewTop is never searched, and the message names tv_viewTimes.
      id = R.id.iv_topicBg;
      ImageView topicBg = ViewBindings.findChildViewById(rootView, id);
      if (topicBg == null) {
        break missingId;
      }

      id = R.id.tv_cpyrtNum;
      TextView cpyrtNum = ViewBindings.findChildViewById(rootView, id);
      if (cpyrtNum == null) {
        break missingId;
      }

      id = R.id.tv_reviewing;
      TextView reviewing = ViewBindings.findChildViewById(rootView, id);
      if (reviewing == null) {
        break missingId;
      }

      id = R.id.tv_timeStamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.tv_topicName;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.tv_viewTimes;
      TextView viewTimes = ViewBindings.findChildViewById(rootView, id);
      if (viewTimes == null) {
        break missingId;
      }

      id = R.id.viewTop;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown.
      return new ItemTopicMineGrid2Binding((LinearLayout) rootView, topicBg, cpyrtNum, reviewing,
          timeStamp, topicName, viewTimes, top);
    }
    // Thrown as an unchecked NullPointerException, so bind declares no exception and callers are
    // not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
