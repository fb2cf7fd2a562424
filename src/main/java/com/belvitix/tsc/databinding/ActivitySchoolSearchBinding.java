/*
 * Wraps the inflated school search layout. It exposes the keyword input, the buttons, the refresh
 * container with its header and footer, and the result list as non-null fields. inflate builds the
 * view tree and passes it to bind. bind resolves all 10 IDs in a fixed order and either constructs
 * the binding or throws naming the first ID that was absent. The root is cast to CoordinatorLayout
 * only when the object is constructed, after every lookup has passed.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.belvitix.tsc.R;

public final class ActivitySchoolSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final EditText keywordInput;

  /**
   * The SmartRefreshLayout container; its header and footer are held as separate fields, each
   * found by its own ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView cancelSearchText;

  @NonNull
  public final RelativeLayout searchInputRow;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final RecyclerView resultsRecyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only caller, so each argument has already passed a null check.
   */
  private ActivitySchoolSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView clearButton, @NonNull RelativeLayout backButton,
      @NonNull EditText keywordInput, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView cancelSearchText, @NonNull RelativeLayout searchInputRow,
      @NonNull ClassicsHeader classicsHeader, @NonNull ClassicsFooter classicsFooter,
      @NonNull RecyclerView resultsRecyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.keywordInput = keywordInput;
    this.refreshLayout = refreshLayout;
    this.cancelSearchText = cancelSearchText;
    this.searchInputRow = searchInputRow;
    this.classicsHeader = classicsHeader;
    this.classicsFooter = classicsFooter;
    this.resultsRecyclerView = resultsRecyclerView;
    this.titleText = titleText;
  }

  /**
   * Returns the root view that bind was given, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no parent layout params.
   */
  @NonNull
  public static ActivitySchoolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at parent.addView.
   */
  @NonNull
  public static ActivitySchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; attaching happens on the next lines, so
    // the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.activity_school_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing ID, leaving id set to it for the message built after the
   * block.
   */
  @NonNull
  public static ActivitySchoolSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clearBtn;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.imSchoolSearchBack;
      RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.input_keyword;
      EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.refreshLayout_school;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchCancelBtn;
      TextView cancelSearchText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchText == null) {
        break missingId;
      }

      id = R.id.searchInputLine;
      RelativeLayout searchInputRow = ViewBindings.findChildViewById(rootView, id);
      if (searchInputRow == null) {
        break missingId;
      }

      // The header and footer are found as ordinary descendants of the root, so they must carry
      // these IDs in the layout even though they sit inside the refresh layout.
      id = R.id.viewClassicsHeader_school;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.viewLoadMore_school;
      ClassicsFooter classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView_school;
      RecyclerView resultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSchoolSearchTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException when the layout root is some other type, even
      // though all 10 children were found.
      return new ActivitySchoolSearchBinding((CoordinatorLayout) rootView, clearButton, backButton,
          keywordInput, refreshLayout, cancelSearchText, searchInputRow, classicsHeader,
          classicsFooter, resultsRecyclerView, titleText);
    }
    // id holds the failed lookup, e.g. com.belvitix.tsc:id/viewLoadMore_school in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the full resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
