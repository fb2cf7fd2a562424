/*
 * Wires the activity_copywriting_topic_add layout to seven typed child references plus its
 * CoordinatorLayout root. Either inflate overload passes the inflated tree to bind. bind checks
 * each ID in a fixed order and then either calls the private constructor with all the views it
 * found or throws, naming the first view that is missing.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivityCopywritingTopicAddBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * The child references are final and non-null once constructed, since bind builds an instance
   * only after every lookup has returned a view.
   */
  @NonNull
  public final RelativeLayout imAddTopicBack;

  @NonNull
  public final LinearLayout ivChange;

  @NonNull
  public final ImageView ivTopicImage;

  @NonNull
  public final TextView tvCpyrtCateTip;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicNameSample;

  @NonNull
  public final RelativeLayout viewTopicConfirm;

  /**
   * Private, so only bind can construct an instance, and only after its checks.
   */
  private ActivityCopywritingTopicAddBinding(@NonNull CoordinatorLayout root,
      @NonNull RelativeLayout imAddTopicBack, @NonNull LinearLayout ivChange,
      @NonNull ImageView ivTopicImage, @NonNull TextView tvCpyrtCateTip,
      @NonNull TextView tvTopicName, @NonNull TextView tvTopicNameSample,
      @NonNull RelativeLayout viewTopicConfirm) {
    this.root = root;
    this.imAddTopicBack = imAddTopicBack;
    this.ivChange = ivChange;
    this.ivTopicImage = ivTopicImage;
    this.tvCpyrtCateTip = tvCpyrtCateTip;
    this.tvTopicName = tvTopicName;
    this.tvTopicNameSample = tvTopicNameSample;
    this.viewTopicConfirm = viewTopicConfirm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCopywritingTopicAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopywritingTopicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing false lets the inflater build layout params for it without
    // adding the view; the branch below does the adding.
    View root = inflater.inflate(R.layout.activity_copywriting_topic_add, parent, false);
    // A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopywritingTopicAddBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.imAddTopicBack;
      // Returns null when no descendant of rootView has this ID, which sends control to the
      // exception below.
      RelativeLayout imAddTopicBack = ViewBindings.findChildViewById(rootView, id);
      if (imAddTopicBack == null) {
        break missingId;
      }

      id = R.id.iv_change;
      LinearLayout ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_topicImage;
      ImageView ivTopicImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicImage == null) {
        break missingId;
      }

      id = R.id.tv_cpyrtCateTip;
      TextView tvCpyrtCateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCpyrtCateTip == null) {
        break missingId;
      }

      id = R.id.tv_topicName;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_topicNameSample;
      TextView tvTopicNameSample = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicNameSample == null) {
        break missingId;
      }

      id = R.id.viewTopicConfirm;
      RelativeLayout viewTopicConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewTopicConfirm == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a CoordinatorLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view exception.
      return new ActivityCopywritingTopicAddBinding((CoordinatorLayout) rootView, imAddTopicBack,
          ivChange, ivTopicImage, tvCpyrtCateTip, tvTopicName, tvTopicNameSample, viewTopicConfirm);
    }
    // Only the first failure is reported. If iv_topicImage is missing while imAddTopicBack and
    // iv_change were found, id equals R.id.iv_topicImage and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
