/*
 * Gives typed access to the views of the dialog_greeting_template_type_select layout. inflate
 * builds the view tree from that layout and hands its root to bind. bind looks up fifteen
 * TextViews by id beneath the root and passes them, with the root cast to LinearLayout, to the
 * private constructor. The resulting object holds only final references fixed at construction, so
 * callers read the public fields directly and use getRoot to attach the tree elsewhere.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class DialogGreetingTemplateTypeSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept as its concrete LinearLayout type so callers of getRoot need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor from a successful bind lookup, so none
   * is null on a constructed binding.
   */
  @NonNull
  public final TextView background;

  @NonNull
  public final TextView flexAltIs;

  @NonNull
  public final TextView flexAltIsr;

  @NonNull
  public final TextView flexImage;

  @NonNull
  public final TextView flexIs;

  @NonNull
  public final TextView flexIsr;

  @NonNull
  public final TextView flexIsrAlb;

  @NonNull
  public final TextView flexIt;

  @NonNull
  public final TextView iFill;

  @NonNull
  public final TextView iFillAltCrtDlbBrb;

  @NonNull
  public final TextView iFillBbAlDrCltBrb;

  @NonNull
  public final TextView iFillBtAlDrClbBrb;

  @NonNull
  public final TextView iFillDltCrtAlbBrb;

  @NonNull
  public final TextView iFillDtAlbBrb;

  @NonNull
  public final TextView tvCancelHeader;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the references are stored without further checks.
   */
  private DialogGreetingTemplateTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView background, @NonNull TextView flexAltIs, @NonNull TextView flexAltIsr,
      @NonNull TextView flexImage, @NonNull TextView flexIs, @NonNull TextView flexIsr,
      @NonNull TextView flexIsrAlb, @NonNull TextView flexIt, @NonNull TextView iFill,
      @NonNull TextView iFillAltCrtDlbBrb, @NonNull TextView iFillBbAlDrCltBrb,
      @NonNull TextView iFillBtAlDrClbBrb, @NonNull TextView iFillDltCrtAlbBrb,
      @NonNull TextView iFillDtAlbBrb, @NonNull TextView tvCancelHeader) {
    this.rootView = rootView;
    this.background = background;
    this.flexAltIs = flexAltIs;
    this.flexAltIsr = flexAltIsr;
    this.flexImage = flexImage;
    this.flexIs = flexIs;
    this.flexIsr = flexIsr;
    this.flexIsrAlb = flexIsrAlb;
    this.flexIt = flexIt;
    this.iFill = iFill;
    this.iFillAltCrtDlbBrb = iFillAltCrtDlbBrb;
    this.iFillBbAlDrCltBrb = iFillBbAlDrCltBrb;
    this.iFillBtAlDrClbBrb = iFillBtAlDrClbBrb;
    this.iFillDltCrtAlbBrb = iFillDltCrtAlbBrb;
    this.iFillDtAlbBrb = iFillDtAlbBrb;
    this.tvCancelHeader = tvCancelHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and attachToParent false, which
   * leaves the caller to add getRoot to a container.
   */
  @NonNull
  public static DialogGreetingTemplateTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreetingTemplateTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true would return the
    // parent instead of the layout's own root, and bind needs that root. The parent still supplies
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_greeting_template_type_select, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreetingTemplateTypeSelectBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.background;
      // findChildViewById searches beneath rootView and takes its result type from the assignment.
      // A view with this id but another class therefore fails with ClassCastException instead of
      // returning null.
      TextView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.flexAltIs;
      TextView flexAltIs = ViewBindings.findChildViewById(rootView, id);
      if (flexAltIs == null) {
        break missingId;
      }

      id = R.id.flexAltIsr;
      TextView flexAltIsr = ViewBindings.findChildViewById(rootView, id);
      if (flexAltIsr == null) {
        break missingId;
      }

      id = R.id.flexImage;
      TextView flexImage = ViewBindings.findChildViewById(rootView, id);
      if (flexImage == null) {
        break missingId;
      }

      id = R.id.flexIs;
      TextView flexIs = ViewBindings.findChildViewById(rootView, id);
      if (flexIs == null) {
        break missingId;
      }

      id = R.id.flexIsr;
      TextView flexIsr = ViewBindings.findChildViewById(rootView, id);
      if (flexIsr == null) {
        break missingId;
      }

      id = R.id.flexIsrAlb;
      TextView flexIsrAlb = ViewBindings.findChildViewById(rootView, id);
      if (flexIsrAlb == null) {
        break missingId;
      }

      id = R.id.flexIt;
      TextView flexIt = ViewBindings.findChildViewById(rootView, id);
      if (flexIt == null) {
        break missingId;
      }

      id = R.id.iFill;
      TextView iFill = ViewBindings.findChildViewById(rootView, id);
      if (iFill == null) {
        break missingId;
      }

      id = R.id.iFillAltCrtDlbBrb;
      TextView iFillAltCrtDlbBrb = ViewBindings.findChildViewById(rootView, id);
      if (iFillAltCrtDlbBrb == null) {
        break missingId;
      }

      id = R.id.iFillBbAlDrCltBrb;
      TextView iFillBbAlDrCltBrb = ViewBindings.findChildViewById(rootView, id);
      if (iFillBbAlDrCltBrb == null) {
        break missingId;
      }

      id = R.id.iFillBtAlDrClbBrb;
      TextView iFillBtAlDrClbBrb = ViewBindings.findChildViewById(rootView, id);
      if (iFillBtAlDrClbBrb == null) {
        break missingId;
      }

      id = R.id.iFillDltCrtAlbBrb;
      TextView iFillDltCrtAlbBrb = ViewBindings.findChildViewById(rootView, id);
      if (iFillDltCrtAlbBrb == null) {
        break missingId;
      }

      id = R.id.iFillDtAlbBrb;
      TextView iFillDtAlbBrb = ViewBindings.findChildViewById(rootView, id);
      if (iFillDtAlbBrb == null) {
        break missingId;
      }

      // Looked up last, so it is reported missing only when all fourteen views before it were
      // found.
      id = R.id.tv_cancelHeader;
      TextView tvCancelHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogGreetingTemplateTypeSelectBinding((LinearLayout) rootView, background,
          flexAltIs, flexAltIsr, flexImage, flexIs, flexIsr, flexIsrAlb, flexIt, iFill,
          iFillAltCrtDlbBrb, iFillBbAlDrCltBrb, iFillBtAlDrClbBrb, iFillDltCrtAlbBrb, iFillDtAlbBrb,
          tvCancelHeader);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name, so a missing flexIs gives a message ending in id/flexIs rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, which points
    // straight at the layout element to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
