/*
 * Holds typed references to three child views of the fragment_md5 layout under a CoordinatorLayout
 * root. inflate builds the tree and passes its root to bind. bind finds each child by id and
 * constructs the instance only when all three are present, otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class FragmentMd5Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView memo;

  @NonNull
  public final RelativeLayout selectVideoOld;

  @NonNull
  public final ImageView viewBgOld;

  private FragmentMd5Binding(@NonNull CoordinatorLayout rootView, @NonNull TextView memo,
      @NonNull RelativeLayout selectVideoOld, @NonNull ImageView viewBgOld) {
    this.rootView = rootView;
    this.memo = memo;
    this.selectVideoOld = selectVideoOld;
    this.viewBgOld = viewBgOld;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMd5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root. Attaching is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_md5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMd5Binding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    // id always names the lookup in progress. If memo and viewBg_old were both absent, the message
    // would name memo, because it is checked first.
    missingId: {
      id = R.id.memo;
      TextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.selectVideo_old;
      RelativeLayout selectVideoOld = ViewBindings.findChildViewById(rootView, id);
      if (selectVideoOld == null) {
        break missingId;
      }

      id = R.id.viewBg_old;
      ImageView viewBgOld = ViewBindings.findChildViewById(rootView, id);
      if (viewBgOld == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentMd5Binding((CoordinatorLayout) rootView, memo, selectVideoOld, viewBgOld);
    }
    // getResourceName gives the full name of the last id tried, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
