/*
 * Connects fragment_searchword, whose root is a NestedScrollView, to two FlowLayouts with their
 * LinearLayout containers, a RecyclerView, and several title, icon and text views. inflate builds
 * the tree and hands it to bind, which resolves eleven ids in a fixed order and throws, naming the
 * first one absent. Only after all eleven are found is the root cast and the binding built, and
 * getRoot returns the scroll view typed as NestedScrollView.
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

public final class FragmentSearchwordBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so callers can use its scrolling methods through getRoot without a
   * cast.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final ImageView clearHistoryIcon;

  @NonNull
  public final TextView historyTitle;

  /**
   * FlowLayout is this app's own view class; the view under id history must be that class, or the
   * cast on assignment in bind throws a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FlowLayout historyFlow;

  @NonNull
  public final LinearLayout historyWordContainer;

  @NonNull
  public final LinearLayout hotWordContainer;

  @NonNull
  public final FlowLayout recommendFlow;

  @NonNull
  public final TextView relatedTitle;

  @NonNull
  public final RecyclerView topicsList;

  @NonNull
  public final ImageView topicsMoreIcon;

  /**
   * A separate view from clearHistoryIcon, so a click listener set on one does not cover the
   * other.
   */
  @NonNull
  public final TextView clearHistoryText;

  @NonNull
  public final TextView topicCheckText;

  private FragmentSearchwordBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull ImageView clearHistoryIcon, @NonNull TextView historyTitle,
      @NonNull FlowLayout historyFlow, @NonNull LinearLayout historyWordContainer,
      @NonNull LinearLayout hotWordContainer, @NonNull FlowLayout recommendFlow,
      @NonNull TextView relatedTitle, @NonNull RecyclerView topicsList,
      @NonNull ImageView topicsMoreIcon, @NonNull TextView clearHistoryText,
      @NonNull TextView topicCheckText) {
    this.rootScrollView = rootScrollView;
    this.clearHistoryIcon = clearHistoryIcon;
    this.historyTitle = historyTitle;
    this.historyFlow = historyFlow;
    this.historyWordContainer = historyWordContainer;
    this.hotWordContainer = hotWordContainer;
    this.recommendFlow = recommendFlow;
    this.relatedTitle = relatedTitle;
    this.topicsList = topicsList;
    this.topicsMoreIcon = topicsMoreIcon;
    this.clearHistoryText = clearHistoryText;
    this.topicCheckText = topicCheckText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentSearchwordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind receives the NestedScrollView itself even when a parent is
    // given.
    View root = inflater.inflate(R.layout.fragment_searchword, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchwordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clearHistory;
      ImageView clearHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryIcon == null) {
        break missingId;
      }

      id = R.id.hisTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.history;
      // The history views are checked in the order hisTitle, history, histoyword, so a layout
      // lacking all three reports hisTitle.
      FlowLayout historyFlow = ViewBindings.findChildViewById(rootView, id);
      if (historyFlow == null) {
        break missingId;
      }

      // The field and id names differ: historyWordContainer is found under histoyword and
      // recommendFlow under recomend, and edits to the XML must keep those exact id spellings.
      id = R.id.histoyword;
      LinearLayout historyWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyWordContainer == null) {
        break missingId;
      }

      id = R.id.hotword;
      LinearLayout hotWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotWordContainer == null) {
        break missingId;
      }

      id = R.id.recomend;
      FlowLayout recommendFlow = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlow == null) {
        break missingId;
      }

      id = R.id.relatedTitle;
      TextView relatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      // This list uses the id rvTopics, not the rv_topics_mine id used by the mine-topics and
      // mine-orders layouts.
      id = R.id.rvTopics;
      RecyclerView topicsList = ViewBindings.findChildViewById(rootView, id);
      if (topicsList == null) {
        break missingId;
      }

      id = R.id.topicsMore;
      ImageView topicsMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (topicsMoreIcon == null) {
        break missingId;
      }

      id = R.id.tv_clearHistory;
      TextView clearHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryText == null) {
        break missingId;
      }

      id = R.id.tv_topicCheck;
      TextView topicCheckText = ViewBindings.findChildViewById(rootView, id);
      if (topicCheckText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups are non-null; the root is cast to NestedScrollView
      // here.
      return new FragmentSearchwordBinding((NestedScrollView) rootView, clearHistoryIcon, historyTitle,
          historyFlow, historyWordContainer, hotWordContainer, recommendFlow, relatedTitle,
          topicsList, topicsMoreIcon, clearHistoryText, topicCheckText);
    }
    // id holds the last id tried, which is the one that failed, and getResourceName expands it to
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
