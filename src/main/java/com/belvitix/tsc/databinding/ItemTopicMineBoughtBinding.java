/*
 * Binds the item_topic_mine_bought layout, a LinearLayout root with two ImageViews and five
 * TextViews, to typed public fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the seven children one after another and throws a NullPointerException
 * naming the first absent one. The private constructor is called only when every lookup succeeds,
 * so all fields of a returned instance are non-null.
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

public final class ItemTopicMineBoughtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView select;

  @NonNull
  public final ImageView topicBg;

  @NonNull
  public final TextView cpyrtNum;

  @NonNull
  public final TextView newAdded;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView topicName;

  /**
   * Bound from viewCheck, the only ID here without an iv_ or tv_ prefix. The other fields drop
   * those prefixes from their IDs.
   */
  @NonNull
  public final TextView check;

  /**
   * Argument order must match the call in bind. All seven children are passed by position and
   * several share the TextView type, so a swap would still compile.
   */
  private ItemTopicMineBoughtBinding(@NonNull LinearLayout rootView, @NonNull ImageView select,
      @NonNull ImageView topicBg, @NonNull TextView cpyrtNum, @NonNull TextView newAdded,
      @NonNull TextView timeStamp, @NonNull TextView topicName, @NonNull TextView check) {
    this.rootView = rootView;
    this.select = select;
    this.topicBg = topicBg;
    this.cpyrtNum = cpyrtNum;
    this.newAdded = newAdded;
    this.timeStamp = timeStamp;
    this.topicName = topicName;
    this.check = check;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMineBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMineBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_topic_mine_bought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMineBoughtBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource ID reported in the exception.
    int id;
    missingId: {
      // A missing iv_select stops bind before any other child is searched, and the message names
      // iv_select.
      id = R.id.iv_select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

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

      id = R.id.tv_newAdded;
      TextView newAdded = ViewBindings.findChildViewById(rootView, id);
      if (newAdded == null) {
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

      id = R.id.viewCheck;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ItemTopicMineBoughtBinding((LinearLayout) rootView, select, topicBg, cpyrtNum,
          newAdded, timeStamp, topicName, check);
    }
    // getResourceName gives the package:type/entry name of whichever ID was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
