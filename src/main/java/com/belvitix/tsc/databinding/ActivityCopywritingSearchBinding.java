/*
 * Binds the activity_copywriting_search layout to typed view references. Both inflate overloads
 * inflate the layout and hand the root to bind, which looks up each required child by ID and
 * builds the binding through the private constructor. The root must be a CoordinatorLayout, and
 * the references are fixed once bind succeeds. Callers therefore get either a fully populated
 * binding or an exception that names the first absent view.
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

public final class ActivityCopywritingSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Each public view reference is assigned once in the constructor and is non-null, because bind
   * rejects any lookup that returns null.
   */
  @NonNull
  public final ImageView clearCpyIcon;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final EditText keywordCpy;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final RelativeLayout searchCpyInputLine;

  @NonNull
  public final FrameLayout searchGuide;

  @NonNull
  public final FrameLayout searchResult;

  @NonNull
  public final FrameLayout searchWords;

  /**
   * Private, so bind is the only way to create an instance and its null checks always run first.
   */
  private ActivityCopywritingSearchBinding(@NonNull CoordinatorLayout root,
      @NonNull ImageView clearCpyIcon, @NonNull RelativeLayout imBack,
      @NonNull EditText keywordCpy, @NonNull TextView searchCancel,
      @NonNull RelativeLayout searchCpyInputLine, @NonNull FrameLayout searchGuide,
      @NonNull FrameLayout searchResult, @NonNull FrameLayout searchWords) {
    this.root = root;
    this.clearCpyIcon = clearCpyIcon;
    this.imBack = imBack;
    this.keywordCpy = keywordCpy;
    this.searchCancel = searchCancel;
    this.searchCpyInputLine = searchCpyInputLine;
    this.searchGuide = searchGuide;
    this.searchResult = searchResult;
    this.searchWords = searchWords;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCopywritingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopywritingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params here;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_copywriting_search, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopywritingSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.clear_cpyIcon;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries this ID.
      ImageView clearCpyIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearCpyIcon == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.keyword_cpy;
      EditText keywordCpy = ViewBindings.findChildViewById(rootView, id);
      if (keywordCpy == null) {
        break missingId;
      }

      id = R.id.searchCancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_cpyInputLine;
      RelativeLayout searchCpyInputLine = ViewBindings.findChildViewById(rootView, id);
      if (searchCpyInputLine == null) {
        break missingId;
      }

      id = R.id.searchGuide;
      FrameLayout searchGuide = ViewBindings.findChildViewById(rootView, id);
      if (searchGuide == null) {
        break missingId;
      }

      id = R.id.searchResult;
      FrameLayout searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.searchWords;
      FrameLayout searchWords = ViewBindings.findChildViewById(rootView, id);
      if (searchWords == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ActivityCopywritingSearchBinding((CoordinatorLayout) rootView, clearCpyIcon, imBack,
          keywordCpy, searchCancel, searchCpyInputLine, searchGuide, searchResult, searchWords);
    }
    // id still holds the ID of the failed lookup. If keyword_cpy is absent, the two lookups before
    // it succeeded, id is R.id.keyword_cpy, and the resolved name ends in id/keyword_cpy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
