/*
 * Binds the activity_web_chat layout, a CoordinatorLayout root holding a back control, a title
 * TextView and a WebView, to typed fields. inflate builds the tree and passes its root to bind,
 * which finds the three children by id in a fixed order. bind throws a NullPointerException naming
 * the first child not found, and the constructor only keeps the references.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivityWebChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final WebView viewWeb;

  private ActivityWebChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout imBack, @NonNull TextView viewTitle, @NonNull WebView viewWeb) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.viewTitle = viewTitle;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root and not parent; the optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records its id before the search, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewWeb;
      WebView viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CoordinatorLayout, or a ClassCastException is
      // thrown here.
      return new ActivityWebChatBinding((CoordinatorLayout) rootView, imBack, viewTitle, viewWeb);
    }
    // Only the first failure is reported: with imBack and viewWeb both absent, the message names
    // only imBack's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
