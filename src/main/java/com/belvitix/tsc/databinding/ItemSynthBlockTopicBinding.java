/*
 * Wraps an inflated item_synth_block_topic row and holds typed references to its twelve required
 * child views. These are text views, RelativeLayout containers, an ImageView and a
 * CustomRadiusImageView. Both inflate overloads create the tree and pass it to bind. bind looks
 * the children up one by one in a fixed order and builds the binding only after all twelve are
 * found. The first missing id stops the lookups and is reported in a NullPointerException carrying
 * its resource name.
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
import com.belvitix.tsc.view.CustomRadiusImageView;

/**
 * Every public field is final and non-null once constructed, so callers can use the views without
 * null checks.
 */
public final class ItemSynthBlockTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authAvatar;

  @NonNull
  public final TextView authConcern;

  @NonNull
  public final TextView authIntro;

  @NonNull
  public final TextView authNickname;

  @NonNull
  public final RelativeLayout authProfileLayout;

  @NonNull
  public final TextView copyrightNum;

  @NonNull
  public final TextView reviewTopic;

  /**
   * Typed as CustomRadiusImageView, so the view under topicBg must be of that type for bind to
   * succeed.
   */
  @NonNull
  public final CustomRadiusImageView topicBg;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final TextView viewTimes;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The parameters arrive in the same order as the lookups in bind. Adding a view means adding it
   * to bind, to this signature and to the constructor call together.
   */
  private ItemSynthBlockTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView authAvatar,
      @NonNull TextView authConcern, @NonNull TextView authIntro, @NonNull TextView authNickname,
      @NonNull RelativeLayout authProfileLayout, @NonNull TextView copyrightNum,
      @NonNull TextView reviewTopic, @NonNull CustomRadiusImageView topicBg,
      @NonNull TextView topicName, @NonNull RelativeLayout deleteLayout,
      @NonNull TextView viewTimes, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.authAvatar = authAvatar;
    this.authConcern = authConcern;
    this.authIntro = authIntro;
    this.authNickname = authNickname;
    this.authProfileLayout = authProfileLayout;
    this.copyrightNum = copyrightNum;
    this.reviewTopic = reviewTopic;
    this.topicBg = topicBg;
    this.topicName = topicName;
    this.deleteLayout = deleteLayout;
    this.viewTimes = viewTimes;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthBlockTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthBlockTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so bind always receives the row root.
    View root = inflater.inflate(R.layout.item_synth_block_topic, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthBlockTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the missing view. For example, if viewDel is
    // absent, the nine earlier lookups succeed, id stays at R.id.viewDel, and viewTimes and
    // viewTop are never checked. Only that first gap appears in the message.
    missingId: {
      id = R.id.authAvatar;
      ImageView authAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authAvatar == null) {
        break missingId;
      }

      id = R.id.authConcern;
      TextView authConcern = ViewBindings.findChildViewById(rootView, id);
      if (authConcern == null) {
        break missingId;
      }

      id = R.id.authIntro;
      TextView authIntro = ViewBindings.findChildViewById(rootView, id);
      if (authIntro == null) {
        break missingId;
      }

      id = R.id.authNickname;
      TextView authNickname = ViewBindings.findChildViewById(rootView, id);
      if (authNickname == null) {
        break missingId;
      }

      id = R.id.authProfile;
      RelativeLayout authProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (authProfileLayout == null) {
        break missingId;
      }

      id = R.id.cpyrtNum;
      TextView copyrightNum = ViewBindings.findChildViewById(rootView, id);
      if (copyrightNum == null) {
        break missingId;
      }

      id = R.id.reviewTopic;
      TextView reviewTopic = ViewBindings.findChildViewById(rootView, id);
      if (reviewTopic == null) {
        break missingId;
      }

      id = R.id.topicBg;
      // The variable's type sets the expected class, so a view with this id of another type makes
      // the assignment throw ClassCastException.
      CustomRadiusImageView topicBg = ViewBindings.findChildViewById(rootView, id);
      if (topicBg == null) {
        break missingId;
      }

      id = R.id.topicName;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.viewDel;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.viewTimes;
      TextView viewTimes = ViewBindings.findChildViewById(rootView, id);
      if (viewTimes == null) {
        break missingId;
      }

      id = R.id.viewTop;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSynthBlockTopicBinding((LinearLayout) rootView, authAvatar, authConcern,
          authIntro, authNickname, authProfileLayout, copyrightNum, reviewTopic, topicBg,
          topicName, deleteLayout, viewTimes, topLayout);
    }
    // getResourceName maps the int id left by the failed lookup back to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
