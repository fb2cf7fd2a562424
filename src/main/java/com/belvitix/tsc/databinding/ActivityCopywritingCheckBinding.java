/*
 * Holds typed references to six children of the activity_copywriting_check layout: the same
 * search-row ids as the at-select binding, plus a RecyclerView bound from viewRecyclerView_topic.
 * Both inflate overloads feed bind, which resolves those ids in order. It constructs the binding
 * only when all six are present and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivityCopywritingCheckBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RelativeLayout headerBackLayout;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final TextView searchCancelButton;

  @NonNull
  public final RelativeLayout searchInputLayout;

  @NonNull
  public final RecyclerView topicList;

  /**
   * Private, so the only path to an instance is bind, which has already rejected null children.
   */
  private ActivityCopywritingCheckBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView clearButton, @NonNull RelativeLayout headerBackLayout,
      @NonNull EditText keywordInput, @NonNull TextView searchCancelButton,
      @NonNull RelativeLayout searchInputLayout, @NonNull RecyclerView topicList) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.headerBackLayout = headerBackLayout;
    this.keywordInput = keywordInput;
    this.searchCancelButton = searchCancelButton;
    this.searchInputLayout = searchInputLayout;
    this.topicList = topicList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopywritingCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root, not parent, comes back; when
   * attachToParent is true the root is added by hand, which requires a non-null parent.
   */
  @NonNull
  public static ActivityCopywritingCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_copywriting_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopywritingCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be reported by name.
    int id;
    // A failed lookup jumps past the return to the throw. For example, if input_keyword is absent,
    // clearBtn and imHeaderSelectBack have already matched, id holds R.id.input_keyword and the
    // message ends in id/input_keyword.
    missingId: {
      id = R.id.clearBtn;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, R.id.clearBtn);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.imHeaderSelectBack;
      RelativeLayout headerBackLayout = ViewBindings.findChildViewById(rootView, R.id.imHeaderSelectBack);
      if (headerBackLayout == null) {
        break missingId;
      }

      id = R.id.input_keyword;
      EditText keywordInput = ViewBindings.findChildViewById(rootView, R.id.input_keyword);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.searchCancelBtn;
      TextView searchCancelButton = ViewBindings.findChildViewById(rootView, R.id.searchCancelBtn);
      if (searchCancelButton == null) {
        break missingId;
      }

      id = R.id.searchInputLine;
      RelativeLayout searchInputLayout = ViewBindings.findChildViewById(rootView, R.id.searchInputLine);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView_topic;
      // Bound from viewRecyclerView_topic; a view of another class under that id throws
      // ClassCastException on this assignment.
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, R.id.viewRecyclerView_topic);
      if (topicList == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView must be a CoordinatorLayout or this
      // cast throws ClassCastException.
      return new ActivityCopywritingCheckBinding((CoordinatorLayout) rootView, clearButton,
          headerBackLayout, keywordInput, searchCancelButton, searchInputLayout, topicList);
    }
    // getResourceName turns the numeric id into its full resource name, so the error is readable
    // without looking up the constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
