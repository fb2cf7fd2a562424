/*
 * Binds item_greeting_sample, a RelativeLayout root with one ImageView exposed as ivTopicBg.
 * inflate builds the tree and passes it to bind. bind throws NullPointerException with the
 * resource name of iv_topicBg if that child is not under the root.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemGreetingSampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopicBg;

  private ItemGreetingSampleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopicBg) {
    this.rootView = rootView;
    this.ivTopicBg = ivTopicBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetingSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when it is non-null, but the root is attached only by the
    // addView step below.
    View root = inflater.inflate(R.layout.item_greeting_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetingSampleBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the error path is reached only when iv_topicBg is absent.
    missingId: {
      id = R.id.iv_topicBg;
      ImageView ivTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBg == null) {
        break missingId;
      }

      // Creates a new holder on every call, so binding the same root twice yields two objects over
      // the same views.
      return new ItemGreetingSampleBinding((RelativeLayout) rootView, ivTopicBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
