/*
 * Holds typed references to the views of the activity_copywriting_topic_select layout. The
 * layout's root is a CoordinatorLayout that contains two parallel sets of widgets, one suffixed
 * Recom and one suffixed Search, plus a keyword EditText and header controls. Callers get an
 * instance through inflate, which inflates the layout and hands its root to bind, or they call
 * bind directly on a root that is already inflated. bind resolves all sixteen child views by id
 * and either returns a binding whose fields are all non-null or throws at the first view it cannot
 * find.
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

public final class ActivityCopywritingTopicSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact view bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final RelativeLayout imHeaderSelectBack;

  @NonNull
  public final EditText inputKeyword;

  @NonNull
  public final NestedScrollView nsTopicRecom;

  @NonNull
  public final NestedScrollView nsTopicSearch;

  /**
   * Each Recom-suffixed widget (scroll view, refresh layout, header, footer, RecyclerView) has a
   * Search-suffixed counterpart of the same type, so the two sets line up field for field.
   */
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
  public final TextView viewHeaderSelectTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup succeeded. The argument order must match bind's call exactly, because many parameters
   * share a type and a swapped pair would still compile.
   */
  private ActivityCopywritingTopicSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView clearBtn, @NonNull RelativeLayout imHeaderSelectBack,
      @NonNull EditText inputKeyword, @NonNull NestedScrollView nsTopicRecom,
      @NonNull NestedScrollView nsTopicSearch, @NonNull SmartRefreshLayout recomRefreshLayout,
      @NonNull ClassicsFooter rvLoadmoreRecom, @NonNull ClassicsFooter rvLoadmoreSearch,
      @NonNull ClassicsHeader rvRefreshRecom, @NonNull ClassicsHeader rvRefreshSearch,
      @NonNull RecyclerView rvTopicRecom, @NonNull RecyclerView rvTopicSearch,
      @NonNull TextView searchCancelBtn, @NonNull RelativeLayout searchInputLine,
      @NonNull SmartRefreshLayout searchRefreshLayout, @NonNull TextView viewHeaderSelectTitle) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.imHeaderSelectBack = imHeaderSelectBack;
    this.inputKeyword = inputKeyword;
    this.nsTopicRecom = nsTopicRecom;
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
    this.viewHeaderSelectTitle = viewHeaderSelectTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityCopywritingTopicSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so that the inflater returns the layout's own root rather than
   * the parent, which is the view bind must receive. A non-null parent still supplies layout
   * params during inflation. When attachToParent is true, the root is added by parent.addView, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static ActivityCopywritingTopicSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_copywriting_topic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopywritingTopicSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null, break leaves this block with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.clearBtn;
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

      id = R.id.ns_topicRecom;
      NestedScrollView nsTopicRecom = ViewBindings.findChildViewById(rootView, id);
      if (nsTopicRecom == null) {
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

      id = R.id.viewHeaderSelectTitle;
      TextView viewHeaderSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderSelectTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // bind was called on a root that is not a CoordinatorLayout.
      return new ActivityCopywritingTopicSelectBinding((CoordinatorLayout) rootView, clearBtn,
          imHeaderSelectBack, inputKeyword, nsTopicRecom, nsTopicSearch, recomRefreshLayout,
          rvLoadmoreRecom, rvLoadmoreSearch, rvRefreshRecom, rvRefreshSearch, rvTopicRecom,
          rvTopicSearch, searchCancelBtn, searchInputLine, searchRefreshLayout, viewHeaderSelectTitle);
    }
    // Example: if clearBtn is found but imHeaderSelectBack is not, id still equals
    // R.id.imHeaderSelectBack. getResourceName then yields a name of the form
    // package:id/imHeaderSelectBack, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
