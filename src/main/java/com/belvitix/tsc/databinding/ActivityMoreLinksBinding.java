/*
 * Wraps the views of the activity_more_links layout so callers reach them as typed fields instead
 * of repeated id lookups. Both inflate overloads build the view tree and hand its root to bind.
 * Bind looks up nine required children in a fixed order. It either returns a holder with all of
 * them or throws, naming the first one absent. The holder keeps no other state and its fields are
 * final, so it reflects only the tree it was built from.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.belvitix.tsc.R;
import com.belvitix.tsc.view.ProgressButton;

/**
 * Field names do not follow the ids: backButton comes from imBack, getVideosText from
 * viewGetVideos, linksInput from viewLinks, loadMoreFooter from viewLoadMore and saveButton from
 * viewSave_, so search by id when matching fields to the layout.
 */
public final class ActivityMoreLinksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView getVideosText;

  @NonNull
  public final AppCompatEditText linksInput;

  @NonNull
  public final ClassicsFooter loadMoreFooter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressButton saveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Only bind calls this, after each lookup has succeeded, so no field is ever null.
   */
  private ActivityMoreLinksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout backButton, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView getVideosText, @NonNull AppCompatEditText linksInput,
      @NonNull ClassicsFooter loadMoreFooter, @NonNull RecyclerView recyclerView,
      @NonNull ProgressButton saveButton, @NonNull TextView titleText,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.refreshLayout = refreshLayout;
    this.getVideosText = getVideosText;
    this.linksInput = linksInput;
    this.loadMoreFooter = loadMoreFooter;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, because inflating into
    // the parent would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_more_links, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreLinksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // A break skips the return at the end of this block, so the code after the block runs only
    // when some view is missing.
    missingId: {
      id = R.id.imBack;
      RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewGetVideos;
      TextView getVideosText = ViewBindings.findChildViewById(rootView, id);
      if (getVideosText == null) {
        break missingId;
      }

      id = R.id.viewLinks;
      AppCompatEditText linksInput = ViewBindings.findChildViewById(rootView, id);
      if (linksInput == null) {
        break missingId;
      }

      id = R.id.viewLoadMore;
      ClassicsFooter loadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFooter == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewSave_;
      ProgressButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, as when bind is
      // given a view from another layout.
      return new ActivityMoreLinksBinding((CoordinatorLayout) rootView, backButton, refreshLayout,
          getVideosText, linksInput, loadMoreFooter, recyclerView, saveButton, titleText, topLayout);
    }
    // Turns the int id into its resource name, of the form package:id/name, so a missing viewSave_
    // view yields a message ending in id/viewSave_.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
