/*
 * Binds the item_topic_tip layout, rooted at a LinearLayout, to four text views. Its ids lack the
 * tv prefix used by the fields: cpyrtNum fills tvCpyrtNum, topicName fills tvTopicName, topicTip
 * fills tvTopicTip and viewTimes fills tvViewTimes. Both inflate overloads inflate the layout and
 * call bind. bind finds all four children before the constructor stores them.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemTopicTipBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCpyrtNum;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicTip;

  @NonNull
  public final TextView tvViewTimes;

  private ItemTopicTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCpyrtNum,
      @NonNull TextView tvTopicName, @NonNull TextView tvTopicTip,
      @NonNull TextView tvViewTimes) {
    this.rootView = rootView;
    this.tvCpyrtNum = tvCpyrtNum;
    this.tvTopicName = tvTopicName;
    this.tvTopicTip = tvTopicTip;
    this.tvViewTimes = tvViewTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent provides only layout params, and addView below does
    // the attaching, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The id here is cpyrtNum, not tv_cpyrtNum, while the field is still tvCpyrtNum. Renaming
      // the layout id means changing this lookup too.
      id = R.id.cpyrtNum;
      TextView tvCpyrtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCpyrtNum == null) {
        break missingId;
      }

      // If cpyrtNum was present but topicName is not, the message names topicName. Only the first
      // missing id in this sequence is reported.
      id = R.id.topicName;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.topicTip;
      TextView tvTopicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTip == null) {
        break missingId;
      }

      id = R.id.viewTimes;
      TextView tvViewTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTimes == null) {
        break missingId;
      }

      // After all four lookups succeed, a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemTopicTipBinding((LinearLayout) rootView, tvCpyrtNum, tvTopicName, tvTopicTip,
          tvViewTimes);
    }
    // The failed lookup's numeric id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
