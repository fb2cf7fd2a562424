/*
 * Produces a binding for the activity_copywriting_topic_check layout that holds sixteen typed
 * children and a CoordinatorLayout root. The children include two parallel sets of refresh layout,
 * header, footer and list views, whose names point to recommendations and search; the binding only
 * holds them and does not relate them. The inflate overloads feed the inflated tree to bind. bind
 * checks each ID in a fixed order and constructs the binding only when every lookup succeeds,
 * otherwise throwing with the name of the first missing ID.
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
import com.belvitix.tsc.view.verticaltablayout.VerticalTabLayout;

public final class ActivityCopywritingTopicCheckBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Public child references, each assigned once by the constructor and guaranteed non-null by the
   * checks in bind.
   */
  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final RelativeLayout imHeaderSelectBack;

  @NonNull
  public final EditText inputKeyword;

  @NonNull
  public final NestedScrollView nsTopicList;

  @NonNull
  public final NestedScrollView nsTopicSearch;

  @NonNull
  public final SmartRefreshLayout recomRefreshLayout;

  @NonNull
  public final ClassicsFooter rvLoadmoreRecom;

  @NonNull
  public final ClassicsFooter rvLoadmoreSearch;

  @NonNull
  public final ClassicsHeader rvRefreshRecom;

  @NonNull
  public final ClassicsHeader rvRefreshSearch;

  @NonNull
  public final RecyclerView rvTopicRecom;

  @NonNull
  public final RecyclerView rvTopicSearch;

  @NonNull
  public final TextView searchCancelBtn;

  @NonNull
  public final RelativeLayout searchInputLine;

  @NonNull
  public final SmartRefreshLayout searchRefreshLayout;

  @NonNull
  public final VerticalTabLayout vtTopicCate;

  /**
   * Only bind calls this constructor. Same-typed parameters, such as the two ClassicsFooters, the
   * two ClassicsHeaders and the two RecyclerViews, must stay in the same order as the arguments in
   * bind, or the fields would silently hold the wrong views.
   */
  private ActivityCopywritingTopicCheckBinding(@NonNull CoordinatorLayout root,
      @NonNull ImageView clearBtn, @NonNull RelativeLayout imHeaderSelectBack,
      @NonNull EditText inputKeyword, @NonNull NestedScrollView nsTopicList,
      @NonNull NestedScrollView nsTopicSearch, @NonNull SmartRefreshLayout recomRefreshLayout,
      @NonNull ClassicsFooter rvLoadmoreRecom, @NonNull ClassicsFooter rvLoadmoreSearch,
      @NonNull ClassicsHeader rvRefreshRecom, @NonNull ClassicsHeader rvRefreshSearch,
      @NonNull RecyclerView rvTopicRecom, @NonNull RecyclerView rvTopicSearch,
      @NonNull TextView searchCancelBtn, @NonNull RelativeLayout searchInputLine,
      @NonNull SmartRefreshLayout searchRefreshLayout, @NonNull VerticalTabLayout vtTopicCate) {
    // Assignments only; no validation happens here, so all null checking lives in bind.
    this.root = root;
    this.clearBtn = clearBtn;
    this.imHeaderSelectBack = imHeaderSelectBack;
    this.inputKeyword = inputKeyword;
    this.nsTopicList = nsTopicList;
    this.nsTopicSearch = nsTopicSearch;
    this.recomRefreshLayout = recomRefreshLayout;
    this.rvLoadmoreRecom = rvLoadmoreRecom;
    this.rvLoadmoreSearch = rvLoadmoreSearch;
    this.rvRefreshRecom = rvRefreshRecom;
    this.rvRefreshSearch = rvRefreshSearch;
    this.rvTopicRecom = rvTopicRecom;
    this.rvTopicSearch = rvTopicSearch;
    this.searchCancelBtn = searchCancelBtn;
    this.searchInputLine = searchInputLine;
    this.searchRefreshLayout = searchRefreshLayout;
    this.vtTopicCate = vtTopicCate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCopywritingTopicCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving layout params unresolved until the caller
    // adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopywritingTopicCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, which bind
    // needs; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_copywriting_topic_check, parent, false);
    // On this path parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopywritingTopicCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.clearBtn;
      // Looks through the descendants of rootView for this ID and yields null when none matches.
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.imHeaderSelectBack;
      RelativeLayout imHeaderSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (imHeaderSelectBack == null) {
        break missingId;
      }

      id = R.id.input_keyword;
      EditText inputKeyword = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyword == null) {
        break missingId;
      }

      id = R.id.ns_topicList;
      NestedScrollView nsTopicList = ViewBindings.findChildViewById(rootView, id);
      if (nsTopicList == null) {
        break missingId;
      }

      id = R.id.ns_topicSearch;
      NestedScrollView nsTopicSearch = ViewBindings.findChildViewById(rootView, id);
      if (nsTopicSearch == null) {
        break missingId;
      }

      id = R.id.recomRefreshLayout;
      SmartRefreshLayout recomRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (recomRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_loadmoreRecom;
      ClassicsFooter rvLoadmoreRecom = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadmoreRecom == null) {
        break missingId;
      }

      id = R.id.rv_loadmoreSearch;
      ClassicsFooter rvLoadmoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadmoreSearch == null) {
        break missingId;
      }

      id = R.id.rv_refreshRecom;
      // Order matters for reporting. If both rv_refreshRecom and rv_refreshSearch are missing, the
      // break happens here, and only rv_refreshRecom is named.
      ClassicsHeader rvRefreshRecom = ViewBindings.findChildViewById(rootView, id);
      if (rvRefreshRecom == null) {
        break missingId;
      }

      id = R.id.rv_refreshSearch;
      ClassicsHeader rvRefreshSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRefreshSearch == null) {
        break missingId;
      }

      id = R.id.rv_topicRecom;
      RecyclerView rvTopicRecom = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicRecom == null) {
        break missingId;
      }

      id = R.id.rv_topicSearch;
      RecyclerView rvTopicSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicSearch == null) {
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

      id = R.id.searchRefreshLayout;
      SmartRefreshLayout searchRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vt_topicCate;
      // VerticalTabLayout is a view class from this project's view package, found by ID like the
      // others; it is the final lookup, so passing it means all sixteen children exist.
      VerticalTabLayout vtTopicCate = ViewBindings.findChildViewById(rootView, id);
      if (vtTopicCate == null) {
        break missingId;
      }

      // Cast without a check; a non-CoordinatorLayout root throws ClassCastException here even
      // though every child was found.
      return new ActivityCopywritingTopicCheckBinding((CoordinatorLayout) rootView, clearBtn,
          imHeaderSelectBack, inputKeyword, nsTopicList, nsTopicSearch, recomRefreshLayout,
          rvLoadmoreRecom, rvLoadmoreSearch, rvRefreshRecom, rvRefreshSearch, rvTopicRecom,
          rvTopicSearch, searchCancelBtn, searchInputLine, searchRefreshLayout, vtTopicCate);
    }
    // id holds the ID whose lookup failed. For example, if ns_topicSearch is the first absent
    // view, id is R.id.ns_topicSearch, and the message ends with its resource name ending in
    // id/ns_topicSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
