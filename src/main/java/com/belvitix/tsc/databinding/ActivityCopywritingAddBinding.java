/*
 * Holds typed references to the children of the activity_copywriting_add layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, which looks up eighteen child ids in a
 * fixed order and passes them to the private constructor. A binding therefore exists only once
 * every listed child has been found. The first absent id aborts the lookup with a
 * NullPointerException naming it, and getRoot hands the root back to whoever displays or attaches
 * it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.FlowLayout;
import com.belvitix.tsc.view.topic.REditText;

public final class ActivityCopywritingAddBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns the same view that bind
   * received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the id cpyrtCategory, so the field name does not match its id; it is a FlowLayout
   * from the app's own view package.
   */
  @NonNull
  public final FlowLayout cpyrtCategoryFlow;

  /**
   * Found under ev_cpyrtInput and typed as REditText, so the view in the layout must be that class
   * or a subclass of it, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final REditText cpyrtInput;

  /**
   * Despite the field name, this is the RelativeLayout with the id imAddCpyrtBack.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView closeCategoryList;

  @NonNull
  public final ImageView openCategoryList;

  @NonNull
  public final RecyclerView cpyrtImageList;

  @NonNull
  public final ImageView addPicTip;

  @NonNull
  public final ImageView atTip;

  @NonNull
  public final ImageView cateTip;

  @NonNull
  public final ImageView topicTip;

  @NonNull
  public final TextView cpyrtCateTip;

  @NonNull
  public final TextView cpyrtLen;

  @NonNull
  public final TextView cpyrtPublish;

  @NonNull
  public final TextView cpyrtTip;

  @NonNull
  public final TextView testText;

  @NonNull
  public final LinearLayout cpyrtCategoryView;

  @NonNull
  public final RelativeLayout cpyrtPublishView;

  @NonNull
  public final RelativeLayout selectTopicView;

  /**
   * Private, so instances come only from bind after each argument has been checked for null; it
   * stores the references and does no lookup of its own.
   */
  private ActivityCopywritingAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FlowLayout cpyrtCategoryFlow, @NonNull REditText cpyrtInput,
      @NonNull RelativeLayout backLayout, @NonNull ImageView closeCategoryList,
      @NonNull ImageView openCategoryList, @NonNull RecyclerView cpyrtImageList,
      @NonNull ImageView addPicTip, @NonNull ImageView atTip, @NonNull ImageView cateTip,
      @NonNull ImageView topicTip, @NonNull TextView cpyrtCateTip, @NonNull TextView cpyrtLen,
      @NonNull TextView cpyrtPublish, @NonNull TextView cpyrtTip, @NonNull TextView testText,
      @NonNull LinearLayout cpyrtCategoryView, @NonNull RelativeLayout cpyrtPublishView,
      @NonNull RelativeLayout selectTopicView) {
    this.rootView = rootView;
    this.cpyrtCategoryFlow = cpyrtCategoryFlow;
    this.cpyrtInput = cpyrtInput;
    this.backLayout = backLayout;
    this.closeCategoryList = closeCategoryList;
    this.openCategoryList = openCategoryList;
    this.cpyrtImageList = cpyrtImageList;
    this.addPicTip = addPicTip;
    this.atTip = atTip;
    this.cateTip = cateTip;
    this.topicTip = topicTip;
    this.cpyrtCateTip = cpyrtCateTip;
    this.cpyrtLen = cpyrtLen;
    this.cpyrtPublish = cpyrtPublish;
    this.cpyrtTip = cpyrtTip;
    this.testText = testText;
    this.cpyrtCategoryView = cpyrtCategoryView;
    this.cpyrtPublishView = cpyrtPublishView;
    this.selectTopicView = selectTopicView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCopywritingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent with attachToRoot false so that LayoutInflater returns the layout's own root
   * rather than the parent, while parent still supplies layout params; the root is then added by
   * hand only when asked. With attachToParent true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static ActivityCopywritingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_copywriting_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves eighteen children of rootView, each by its R.id, and builds the binding only when all
   * of them are present. rootView itself must be a CoordinatorLayout, or the cast in the final
   * return throws ClassCastException.
   */
  @NonNull
  public static ActivityCopywritingAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skips the return and lands on the throw
    // below with id still holding the failed id; ids after it are never checked. For example, if
    // tv_cpyrtLen is absent, the first eleven lookups succeed and the error names tv_cpyrtLen.
    missingId: {
      id = R.id.cpyrtCategory;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id raises ClassCastException here instead of yielding null.
      FlowLayout cpyrtCategoryFlow = ViewBindings.findChildViewById(rootView, R.id.cpyrtCategory);
      if (cpyrtCategoryFlow == null) {
        break missingId;
      }

      id = R.id.ev_cpyrtInput;
      REditText cpyrtInput = ViewBindings.findChildViewById(rootView, R.id.ev_cpyrtInput);
      if (cpyrtInput == null) {
        break missingId;
      }

      id = R.id.imAddCpyrtBack;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, R.id.imAddCpyrtBack);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.iv_closeCategoryList;
      ImageView closeCategoryList = ViewBindings.findChildViewById(rootView, R.id.iv_closeCategoryList);
      if (closeCategoryList == null) {
        break missingId;
      }

      id = R.id.iv_openCategoryList;
      ImageView openCategoryList = ViewBindings.findChildViewById(rootView, R.id.iv_openCategoryList);
      if (openCategoryList == null) {
        break missingId;
      }

      id = R.id.rv_CpyrtImage;
      RecyclerView cpyrtImageList = ViewBindings.findChildViewById(rootView, R.id.rv_CpyrtImage);
      if (cpyrtImageList == null) {
        break missingId;
      }

      id = R.id.tip_addpic;
      ImageView addPicTip = ViewBindings.findChildViewById(rootView, R.id.tip_addpic);
      if (addPicTip == null) {
        break missingId;
      }

      id = R.id.tip_at;
      ImageView atTip = ViewBindings.findChildViewById(rootView, R.id.tip_at);
      if (atTip == null) {
        break missingId;
      }

      id = R.id.tip_cate;
      ImageView cateTip = ViewBindings.findChildViewById(rootView, R.id.tip_cate);
      if (cateTip == null) {
        break missingId;
      }

      id = R.id.tip_topic;
      ImageView topicTip = ViewBindings.findChildViewById(rootView, R.id.tip_topic);
      if (topicTip == null) {
        break missingId;
      }

      id = R.id.tv_cpyrtCateTip;
      TextView cpyrtCateTip = ViewBindings.findChildViewById(rootView, R.id.tv_cpyrtCateTip);
      if (cpyrtCateTip == null) {
        break missingId;
      }

      id = R.id.tv_cpyrtLen;
      TextView cpyrtLen = ViewBindings.findChildViewById(rootView, R.id.tv_cpyrtLen);
      if (cpyrtLen == null) {
        break missingId;
      }

      id = R.id.tv_cpyrtPublish;
      TextView cpyrtPublish = ViewBindings.findChildViewById(rootView, R.id.tv_cpyrtPublish);
      if (cpyrtPublish == null) {
        break missingId;
      }

      id = R.id.tv_cpyrtTip;
      TextView cpyrtTip = ViewBindings.findChildViewById(rootView, R.id.tv_cpyrtTip);
      if (cpyrtTip == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView testText = ViewBindings.findChildViewById(rootView, R.id.tv_test);
      if (testText == null) {
        break missingId;
      }

      id = R.id.viewCpyrtCategory;
      LinearLayout cpyrtCategoryView = ViewBindings.findChildViewById(rootView, R.id.viewCpyrtCategory);
      if (cpyrtCategoryView == null) {
        break missingId;
      }

      id = R.id.viewCpyrtPublish;
      RelativeLayout cpyrtPublishView = ViewBindings.findChildViewById(rootView, R.id.viewCpyrtPublish);
      if (cpyrtPublishView == null) {
        break missingId;
      }

      id = R.id.viewSelectTopic;
      RelativeLayout selectTopicView = ViewBindings.findChildViewById(rootView, R.id.viewSelectTopic);
      if (selectTopicView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new ActivityCopywritingAddBinding((CoordinatorLayout) rootView, cpyrtCategoryFlow,
          cpyrtInput, backLayout, closeCategoryList, openCategoryList, cpyrtImageList, addPicTip,
          atTip, cateTip, topicTip, cpyrtCateTip, cpyrtLen, cpyrtPublish, cpyrtTip, testText,
          cpyrtCategoryView, cpyrtPublishView, selectTopicView);
    }
    // getResourceName yields the full package:type/entry form, so the message ends in something
    // like id/tv_cpyrtLen; the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
