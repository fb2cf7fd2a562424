/*
 * Connects fragment_notice to a NestedScrollView, a LinearLayout and an ImageView under a
 * FrameLayout root. inflate creates the tree and hands it to bind, which finds the three views by
 * id in that order and throws on the first one it cannot find. getRoot returns the FrameLayout for
 * the host to display.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Found under the id mainbody; the search covers the whole subtree below the root, so the
   * container and image may sit inside this scroll view.
   */
  @NonNull
  public final NestedScrollView mainBody;

  @NonNull
  public final LinearLayout noticeContainer;

  @NonNull
  public final ImageView noticeImage;

  private FragmentNoticeBinding(@NonNull FrameLayout rootLayout,
      @NonNull NestedScrollView mainBody, @NonNull LinearLayout noticeContainer,
      @NonNull ImageView noticeImage) {
    this.rootLayout = rootLayout;
    this.mainBody = mainBody;
    this.noticeContainer = noticeContainer;
    this.noticeImage = noticeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the root returned here is this layout's own FrameLayout.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mainbody;
      NestedScrollView mainBody = ViewBindings.findChildViewById(rootView, id);
      if (mainBody == null) {
        break missingId;
      }

      id = R.id.noticeLinearLayout;
      LinearLayout noticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.viewNotice;
      ImageView noticeImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeImage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast to FrameLayout here.
      return new FragmentNoticeBinding((FrameLayout) rootView, mainBody, noticeContainer,
          noticeImage);
    }
    // Turns the failed id, such as viewNotice, into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
