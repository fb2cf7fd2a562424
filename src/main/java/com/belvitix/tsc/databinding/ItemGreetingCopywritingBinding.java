/*
 * Binds item_greeting_copywriting, whose RelativeLayout root holds one TextView exposed as
 * tvGreetingCpyrt. inflate creates the tree and defers to bind, which throws NullPointerException
 * naming tv_greetingCpyrt if that view is absent.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ItemGreetingCopywritingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGreetingCpyrt;

  private ItemGreetingCopywritingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGreetingCpyrt) {
    this.rootView = rootView;
    this.tvGreetingCpyrt = tvGreetingCpyrt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingCopywritingBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form inflates without a parent, so the root gets no container layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetingCopywritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_greeting_copywriting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetingCopywritingBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, id can only ever hold tv_greetingCpyrt when the block is left
    // early.
    missingId: {
      id = R.id.tv_greetingCpyrt;
      TextView tvGreetingCpyrt = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingCpyrt == null) {
        break missingId;
      }

      return new ItemGreetingCopywritingBinding((RelativeLayout) rootView, tvGreetingCpyrt);
    }
    // Resolves the missing id to its package:type/entry name, so the exception carries a readable
    // string instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
