/*
 * Binds the eleven child views of the fragment_copywriting_search_words layout, under a
 * NestedScrollView root, to public final fields. They are two ImageViews, four TextViews, two
 * FlowLayouts, two LinearLayouts and a RecyclerView. Both inflate overloads inflate that layout
 * and hand the result to bind, and code that holds an inflated root can call bind directly. bind
 * looks up each child by id in a fixed order and constructs the binding only when all eleven are
 * found, so every field is non-null for the binding's life. The first missing view aborts binding
 * with an exception carrying that view's resource name.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.FlowLayout;

public final class FragmentCopywritingSearchWordsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView clearHistoryButton;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final FlowLayout historyLayout;

  @NonNull
  public final LinearLayout historyWordLayout;

  @NonNull
  public final LinearLayout hotWordLayout;

  @NonNull
  public final FlowLayout recommendLayout;

  @NonNull
  public final TextView relatedTitle;

  @NonNull
  public final RecyclerView topicsRecyclerView;

  @NonNull
  public final ImageView topicsMoreButton;

  @NonNull
  public final TextView clearHistoryText;

  @NonNull
  public final TextView topicCheckText;

  /**
   * Only bind calls this, after all eleven lookups succeed. The root is passed separately so that
   * getRoot can return it typed as NestedScrollView.
   */
  private FragmentCopywritingSearchWordsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView clearHistoryButton, @NonNull TextView historyTitle,
      @NonNull FlowLayout historyLayout, @NonNull LinearLayout historyWordLayout,
      @NonNull LinearLayout hotWordLayout, @NonNull FlowLayout recommendLayout,
      @NonNull TextView relatedTitle, @NonNull RecyclerView topicsRecyclerView,
      @NonNull ImageView topicsMoreButton, @NonNull TextView clearHistoryText,
      @NonNull TextView topicCheckText) {
    this.rootView = rootView;
    this.clearHistoryButton = clearHistoryButton;
    this.historyTitle = historyTitle;
    this.historyLayout = historyLayout;
    this.historyWordLayout = historyWordLayout;
    this.hotWordLayout = hotWordLayout;
    this.recommendLayout = recommendLayout;
    this.relatedTitle = relatedTitle;
    this.topicsRecyclerView = topicsRecyclerView;
    this.topicsMoreButton = topicsMoreButton;
    this.clearHistoryText = clearHistoryText;
    this.topicCheckText = topicCheckText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopywritingSearchWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopywritingSearchWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so root is always the layout's own root
    // view. When it is true, the view is added to parent afterwards, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.fragment_copywriting_search_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopywritingSearchWordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the error path,
    // with id still naming the view that was not found.
    missingId: {
      id = R.id.clearHistory;
      ImageView clearHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryButton == null) {
        break missingId;
      }

      id = R.id.hisTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.history;
      FlowLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.histoyword;
      LinearLayout historyWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyWordLayout == null) {
        break missingId;
      }

      id = R.id.hotword;
      LinearLayout hotWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotWordLayout == null) {
        break missingId;
      }

      id = R.id.recomend;
      FlowLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.relatedTitle;
      TextView relatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      id = R.id.rvTopics;
      RecyclerView topicsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicsRecyclerView == null) {
        break missingId;
      }

      id = R.id.topicsMore;
      ImageView topicsMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (topicsMoreButton == null) {
        break missingId;
      }

      id = R.id.tv_clearHistory;
      TextView clearHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryText == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_topicCheck is missing, the ten earlier views are found
      // first and the error names tv_topicCheck alone.
      id = R.id.tv_topicCheck;
      TextView topicCheckText = ViewBindings.findChildViewById(rootView, id);
      if (topicCheckText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; another root type throws
      // ClassCastException here, even after every lookup has passed.
      return new FragmentCopywritingSearchWordsBinding((NestedScrollView) rootView,
          clearHistoryButton, historyTitle, historyLayout, historyWordLayout, hotWordLayout,
          recommendLayout, relatedTitle, topicsRecyclerView, topicsMoreButton, clearHistoryText,
          topicCheckText);
    }
    // Only a break reaches here, so id holds the first missing view's id; getResourceName turns it
    // into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
