/*
 * Binds the seven views of the activity_md5 layout, including a VideoView and the project's
 * ProgressButton, to typed, non-null fields under a CoordinatorLayout root. Both inflate methods
 * end in bind, which looks each id up in a fixed order and either builds the binding through the
 * private constructor or throws naming the first id it could not find. getRoot returns the same
 * root that bind received.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.belvitix.tsc.view.ProgressButton;

public final class ActivityMd5Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final LinearLayout viewLLmd5;

  /**
   * The ids carry underscores (viewMD5_End, viewMD5_start) that the field names drop, so searching
   * for a field name will not find its id in the layout.
   */
  @NonNull
  public final TextView viewMD5End;

  @NonNull
  public final TextView viewMD5start;

  @NonNull
  public final RelativeLayout viewPlay;

  /**
   * Typed as the project's own ProgressButton. The viewSave id must point to that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressButton viewSave;

  /**
   * Both text views share the type TextView and are passed in the order end, then start, so
   * swapping them in the call inside bind still compiles.
   */
  private ActivityMd5Binding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout imBack,
      @NonNull VideoView videoPlayer, @NonNull LinearLayout viewLLmd5,
      @NonNull TextView viewMD5End, @NonNull TextView viewMD5start,
      @NonNull RelativeLayout viewPlay, @NonNull ProgressButton viewSave) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.videoPlayer = videoPlayer;
    this.viewLLmd5 = viewLLmd5;
    this.viewMD5End = viewMD5End;
    this.viewMD5start = viewMD5start;
    this.viewPlay = viewPlay;
    this.viewSave = viewSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMd5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_md5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMd5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Checks imBack first and viewSave last, so if, for example, both videoPlayer and viewSave are
    // missing, the error names videoPlayer.
    missingId: {
      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewLLmd5;
      LinearLayout viewLLmd5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLLmd5 == null) {
        break missingId;
      }

      id = R.id.viewMD5_End;
      TextView viewMD5End = ViewBindings.findChildViewById(rootView, id);
      if (viewMD5End == null) {
        break missingId;
      }

      id = R.id.viewMD5_start;
      TextView viewMD5start = ViewBindings.findChildViewById(rootView, id);
      if (viewMD5start == null) {
        break missingId;
      }

      id = R.id.viewPlay;
      RelativeLayout viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.viewSave;
      ProgressButton viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all seven lookups succeed.
      return new ActivityMd5Binding((CoordinatorLayout) rootView, imBack, videoPlayer, viewLLmd5,
          viewMD5End, viewMD5start, viewPlay, viewSave);
    }
    // Gives the missing id's full resource name, so the message names the view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
