/*
 * Binds the activity_goods_search layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up six views by id beneath that
 * root and passes them to the private constructor. The constructor is only reached after every
 * lookup succeeds, so each public field of an instance refers to a view that was found.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivityGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final FrameLayout mainBody;

  @NonNull
  public final TextView searchCancelBtn;

  @NonNull
  public final RelativeLayout searchInputLine;

  /**
   * Arguments are positional, and imBack and searchInputLine are both RelativeLayout. Swapping
   * them in the call from bind would still compile, but each field would then hold the other view.
   */
  private ActivityGoodsSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView clearBtn, @NonNull RelativeLayout imBack, @NonNull EditText keyword,
      @NonNull FrameLayout mainBody, @NonNull TextView searchCancelBtn,
      @NonNull RelativeLayout searchInputLine) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.imBack = imBack;
    this.keyword = keyword;
    this.mainBody = mainBody;
    this.searchCancelBtn = searchCancelBtn;
    this.searchInputLine = searchInputLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters; attaching happens just below. When attachToParent is true the parent must be
    // non-null, because addView is called on it without a check.
    View root = inflater.inflate(R.layout.activity_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run in alphabetical order of id name, and the first null result jumps past the
    // return with id still set to that view's id. For example, if clearBtn and imBack are found
    // but keyword is not, id stays R.id.keyword.
    missingId: {
      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.mainBody;
      FrameLayout mainBody = ViewBindings.findChildViewById(rootView, id);
      if (mainBody == null) {
        break missingId;
      }

      id = R.id.searchCancelBtn;
      TextView searchCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelBtn == null) {
        break missingId;
      }

      id = R.id.searchInputLine;
      RelativeLayout searchInputLine = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, even after all six lookups succeeded.
      return new ActivityGoodsSearchBinding((CoordinatorLayout) rootView, clearBtn, imBack, keyword,
          mainBody, searchCancelBtn, searchInputLine);
    }
    // getResourceName turns the numeric id into package:type/entry text, so in the example above
    // the message ends in id/keyword rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
