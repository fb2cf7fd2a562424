/*
 * Holds typed references to the sixteen views of the activity_buy_tools layout under a
 * CoordinatorLayout root. They are a back container, title and price text views, a product image,
 * a buy button text, and two payment rows, each with an icon and a selection image. The inflate
 * overloads inflate the layout and call bind. bind looks up each child by id in constructor order
 * and builds the binding, or throws a NullPointerException naming the first id it cannot find.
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

/**
 * A view binding for safe access of views in a layout.
 */
public final class ActivityBuyToolsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bottomMoney;

  @NonNull
  public final ImageView imAli;

  /**
   * Filled from id imAliselect; the field capitalises Select, the id does not.
   */
  @NonNull
  public final ImageView imAliSelect;

  @NonNull
  public final RelativeLayout imBack;

  /**
   * Filled from id imWXselect, so the id and field differ in case.
   */
  @NonNull
  public final ImageView imWxSelect;

  @NonNull
  public final ImageView imWx;

  @NonNull
  public final TextView tvXJ;

  @NonNull
  public final RelativeLayout viewAliPay;

  @NonNull
  public final TextView viewBuy;

  @NonNull
  public final ImageView viewIm1;

  @NonNull
  public final TextView viewMarketPrice11;

  @NonNull
  public final TextView viewMoney;

  @NonNull
  public final TextView viewSubname;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final TextView viewTitle3;

  @NonNull
  public final RelativeLayout viewWxPay;

  /**
   * Private, and called only from bind once all sixteen views are non-null. The many same-typed
   * parameters must stay in the same order as the arguments in bind, because a swap still
   * compiles.
   */
  private ActivityBuyToolsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bottomMoney, @NonNull ImageView imAli, @NonNull ImageView imAliSelect,
      @NonNull RelativeLayout imBack, @NonNull ImageView imWxSelect, @NonNull ImageView imWx,
      @NonNull TextView tvXJ, @NonNull RelativeLayout viewAliPay, @NonNull TextView viewBuy,
      @NonNull ImageView viewIm1, @NonNull TextView viewMarketPrice11,
      @NonNull TextView viewMoney, @NonNull TextView viewSubname, @NonNull TextView viewTitle,
      @NonNull TextView viewTitle3, @NonNull RelativeLayout viewWxPay) {
    this.rootView = rootView;
    this.bottomMoney = bottomMoney;
    this.imAli = imAli;
    this.imAliSelect = imAliSelect;
    this.imBack = imBack;
    this.imWxSelect = imWxSelect;
    this.imWx = imWx;
    this.tvXJ = tvXJ;
    this.viewAliPay = viewAliPay;
    this.viewBuy = viewBuy;
    this.viewIm1 = viewIm1;
    this.viewMarketPrice11 = viewMarketPrice11;
    this.viewMoney = viewMoney;
    this.viewSubname = viewSubname;
    this.viewTitle = viewTitle;
    this.viewTitle3 = viewTitle3;
    this.viewWxPay = viewWxPay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view passed to bind is the layout root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_buy_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyToolsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first missing view. For
    // example, if viewBuy is absent, the first eight lookups succeed, the message names viewBuy,
    // and the last seven ids are never checked.
    missingId: {
      id = R.id.bottomMoney;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView bottomMoney = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoney == null) {
        break missingId;
      }

      // Mixed naming: im_ali and im_wx use snake case, while imAliselect and imWXselect use other
      // casings; each id must match the layout exactly.
      id = R.id.im_ali;
      ImageView imAli = ViewBindings.findChildViewById(rootView, id);
      if (imAli == null) {
        break missingId;
      }

      id = R.id.imAliselect;
      ImageView imAliSelect = ViewBindings.findChildViewById(rootView, id);
      if (imAliSelect == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.imWXselect;
      ImageView imWxSelect = ViewBindings.findChildViewById(rootView, id);
      if (imWxSelect == null) {
        break missingId;
      }

      id = R.id.im_wx;
      ImageView imWx = ViewBindings.findChildViewById(rootView, id);
      if (imWx == null) {
        break missingId;
      }

      id = R.id.tvXJ;
      TextView tvXJ = ViewBindings.findChildViewById(rootView, id);
      if (tvXJ == null) {
        break missingId;
      }

      id = R.id.viewAliPay;
      RelativeLayout viewAliPay = ViewBindings.findChildViewById(rootView, id);
      if (viewAliPay == null) {
        break missingId;
      }

      id = R.id.viewBuy;
      TextView viewBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewBuy == null) {
        break missingId;
      }

      id = R.id.viewIm1;
      ImageView viewIm1 = ViewBindings.findChildViewById(rootView, id);
      if (viewIm1 == null) {
        break missingId;
      }

      id = R.id.viewMarketPrice11;
      TextView viewMarketPrice11 = ViewBindings.findChildViewById(rootView, id);
      if (viewMarketPrice11 == null) {
        break missingId;
      }

      id = R.id.viewMoney;
      TextView viewMoney = ViewBindings.findChildViewById(rootView, id);
      if (viewMoney == null) {
        break missingId;
      }

      id = R.id.viewSubname;
      TextView viewSubname = ViewBindings.findChildViewById(rootView, id);
      if (viewSubname == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewTitle3;
      TextView viewTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle3 == null) {
        break missingId;
      }

      id = R.id.viewWxPay;
      RelativeLayout viewWxPay = ViewBindings.findChildViewById(rootView, id);
      if (viewWxPay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityBuyToolsBinding((CoordinatorLayout) rootView, bottomMoney, imAli,
          imAliSelect, imBack, imWxSelect, imWx, tvXJ, viewAliPay, viewBuy, viewIm1,
          viewMarketPrice11, viewMoney, viewSubname, viewTitle, viewTitle3, viewWxPay);
    }
    // Reached only by a break; getResourceName turns id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
