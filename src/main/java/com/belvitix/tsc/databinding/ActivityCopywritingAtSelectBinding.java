/*
 * Holds typed references to the sixteen children of the activity_copywriting_at_select layout,
 * rooted at a CoordinatorLayout. The views form two parallel groups, named recom and search. Each
 * group has a NestedScrollView, a SmartRefreshLayout, a RecyclerView, a ClassicsHeader and a
 * ClassicsFooter, and the groups sit beside a header and a keyword input row. Both inflate
 * overloads end in bind, which checks each child in a fixed order before calling the private
 * constructor. A constructed binding therefore holds no null child, and the first missing id
 * aborts with a NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.belvitix.tsc.R;

public final class ActivityCopywritingAtSelectBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, returning the view bind was given, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from clearBtn. The ids clearBtn, imHeaderSelectBack, input_keyword, searchCancelBtn and
   * searchInputLine are the same R.id constants that ActivityCopywritingCheckBinding looks up, so
   * both layouts must keep those ids on views of matching types.
   */
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RelativeLayout headerBackLayout;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final NestedScrollView recomScroll;

  @NonNull
  public final NestedScrollView searchScroll;

  /**
   * SmartRefreshLayout, ClassicsHeader and ClassicsFooter come from the SmartRefresh library; the
   * layout must declare views of exactly these classes or subclasses under the bound ids.
   */
  @NonNull
  public final SmartRefreshLayout recomRefresh;

  @NonNull
  public final RecyclerView recomList;

  @NonNull
  public final RecyclerView searchList;

  /**
   * The footers are bound from rv_loadmoreRecom and rv_loadmoreSearch, and the headers from
   * rv_refreshRecom and rv_refreshSearch, even though those ids share the rv_ prefix used by the
   * RecyclerView ids.
   */
  @NonNull
  public final ClassicsFooter recomFooter;

  @NonNull
  public final ClassicsFooter searchFooter;

  @NonNull
  public final ClassicsHeader recomHeader;

  @NonNull
  public final ClassicsHeader searchHeader;

  @NonNull
  public final TextView searchCancelButton;

  @NonNull
  public final RelativeLayout searchInputLayout;

  @NonNull
  public final SmartRefreshLayout searchRefresh;

  @NonNull
  public final TextView headerTitle;

  /**
   * Only bind calls this, after checking all sixteen children; it copies references and performs
   * no lookup.
   */
  private ActivityCopywritingAtSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView clearButton, @NonNull RelativeLayout headerBackLayout,
      @NonNull EditText keywordInput, @NonNull NestedScrollView recomScroll,
      @NonNull NestedScrollView searchScroll, @NonNull SmartRefreshLayout recomRefresh,
      @NonNull RecyclerView recomList, @NonNull RecyclerView searchList,
      @NonNull ClassicsFooter recomFooter, @NonNull ClassicsFooter searchFooter,
      @NonNull ClassicsHeader recomHeader, @NonNull ClassicsHeader searchHeader,
      @NonNull TextView searchCancelButton, @NonNull RelativeLayout searchInputLayout,
      @NonNull SmartRefreshLayout searchRefresh, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.headerBackLayout = headerBackLayout;
    this.keywordInput = keywordInput;
    this.recomScroll = recomScroll;
    this.searchScroll = searchScroll;
    this.recomRefresh = recomRefresh;
    this.recomList = recomList;
    this.searchList = searchList;
    this.recomFooter = recomFooter;
    this.searchFooter = searchFooter;
    this.recomHeader = recomHeader;
    this.searchHeader = searchHeader;
    this.searchCancelButton = searchCancelButton;
    this.searchInputLayout = searchInputLayout;
    this.searchRefresh = searchRefresh;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant: without a parent the root's layout params from the XML are not resolved
   * against any container, and the caller must attach the root.
   */
  @NonNull
  public static ActivityCopywritingAtSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the returned view is the layout root itself; the root is
   * added to parent afterwards only if requested, which requires parent to be non-null in that
   * case.
   */
  @NonNull
  public static ActivityCopywritingAtSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_copywriting_at_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up sixteen descendants of rootView by id, in the order of the fields, and constructs the
   * binding only if none is missing.
   */
  @NonNull
  public static ActivityCopywritingAtSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be reported by name.
    int id;
    // Any null result breaks out of this block past the return to the throw below, leaving id set
    // to the lookup that failed. For example, if ns_atSearch is missing, the four lookups before
    // it succeed, the rest are skipped and the message names ns_atSearch.
    missingId: {
      id = R.id.clearBtn;
      // The generic result is checked against ImageView on assignment, so a different view class
      // under clearBtn throws ClassCastException rather than reaching the null check.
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

      id = R.id.ns_atRecom;
      NestedScrollView recomScroll = ViewBindings.findChildViewById(rootView, R.id.ns_atRecom);
      if (recomScroll == null) {
        break missingId;
      }

      id = R.id.ns_atSearch;
      NestedScrollView searchScroll = ViewBindings.findChildViewById(rootView, R.id.ns_atSearch);
      if (searchScroll == null) {
        break missingId;
      }

      id = R.id.recomRefreshLayout;
      SmartRefreshLayout recomRefresh = ViewBindings.findChildViewById(rootView, R.id.recomRefreshLayout);
      if (recomRefresh == null) {
        break missingId;
      }

      id = R.id.rv_atRecom;
      RecyclerView recomList = ViewBindings.findChildViewById(rootView, R.id.rv_atRecom);
      if (recomList == null) {
        break missingId;
      }

      id = R.id.rv_atSearch;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, R.id.rv_atSearch);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.rv_loadmoreRecom;
      ClassicsFooter recomFooter = ViewBindings.findChildViewById(rootView, R.id.rv_loadmoreRecom);
      if (recomFooter == null) {
        break missingId;
      }

      id = R.id.rv_loadmoreSearch;
      ClassicsFooter searchFooter = ViewBindings.findChildViewById(rootView, R.id.rv_loadmoreSearch);
      if (searchFooter == null) {
        break missingId;
      }

      id = R.id.rv_refreshRecom;
      ClassicsHeader recomHeader = ViewBindings.findChildViewById(rootView, R.id.rv_refreshRecom);
      if (recomHeader == null) {
        break missingId;
      }

      id = R.id.rv_refreshSearch;
      ClassicsHeader searchHeader = ViewBindings.findChildViewById(rootView, R.id.rv_refreshSearch);
      if (searchHeader == null) {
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

      id = R.id.searchRefreshLayout;
      SmartRefreshLayout searchRefresh = ViewBindings.findChildViewById(rootView, R.id.searchRefreshLayout);
      if (searchRefresh == null) {
        break missingId;
      }

      id = R.id.viewHeaderSelectTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, R.id.viewHeaderSelectTitle);
      if (headerTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast of rootView throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityCopywritingAtSelectBinding((CoordinatorLayout) rootView, clearButton,
          headerBackLayout, keywordInput, recomScroll, searchScroll, recomRefresh, recomList,
          searchList, recomFooter, searchFooter, recomHeader, searchHeader, searchCancelButton,
          searchInputLayout, searchRefresh, headerTitle);
    }
    // The resource name is in package:type/entry form, so the message identifies the missing id by
    // its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
