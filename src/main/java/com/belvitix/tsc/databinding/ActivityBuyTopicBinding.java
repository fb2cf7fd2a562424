/*
 * Inflates or wraps the activity_buy_topic layout and keeps a typed, non-null reference to its
 * CoordinatorLayout root and to each of its sixteen required child views. Both inflate overloads
 * end in bind. bind resolves every ID in a fixed order and only then builds the instance through
 * the private constructor, so a caller never gets a partly filled object. A missing child stops
 * the search at the first absent ID and throws NullPointerException naming it. The fields are
 * final and set once, so an instance stays tied to the one view tree it was bound to.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

public final class ActivityBuyTopicBinding implements ViewBinding {
  /**
   * Root of the bound tree; private, and reached only through getRoot, which returns it already
   * typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * discount and tvDiscount come from separate IDs (discount and tv_discount), so they are
   * distinct views; the same holds for price/tvPrice and oldPrice/tvOldprice.
   */
  @NonNull
  public final TextView discount;

  @NonNull
  public final NestedScrollView firstLine;

  /**
   * Bound from ID im_Ali, just as imWx comes from im_wx: the field name drops the underscore and
   * capitalises the next letter, so search the layout by ID rather than by field name.
   */
  @NonNull
  public final ImageView imAli;

  @NonNull
  public final ImageView imAliselect1;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final ImageView imWXselect1;

  @NonNull
  public final ImageView imWx;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView submitSubscribe;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOldprice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RelativeLayout viewAliPay1;

  @NonNull
  public final RelativeLayout viewWxPay1;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument.
   * Many parameters share a type, so an argument swap in bind would still compile; keep the order
   * in step with the call there.
   */
  private ActivityBuyTopicBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView discount,
      @NonNull NestedScrollView firstLine, @NonNull ImageView imAli, @NonNull ImageView imAliselect1,
      @NonNull RelativeLayout imBack, @NonNull ImageView imWXselect1, @NonNull ImageView imWx,
      @NonNull TextView oldPrice, @NonNull TextView orderName, @NonNull TextView price,
      @NonNull TextView submitSubscribe, @NonNull TextView tvDiscount, @NonNull TextView tvOldprice,
      @NonNull TextView tvPrice, @NonNull RelativeLayout viewAliPay1,
      @NonNull RelativeLayout viewWxPay1) {
    this.rootView = rootView;
    this.discount = discount;
    this.firstLine = firstLine;
    this.imAli = imAli;
    this.imAliselect1 = imAliselect1;
    this.imBack = imBack;
    this.imWXselect1 = imWXselect1;
    this.imWx = imWx;
    this.oldPrice = oldPrice;
    this.orderName = orderName;
    this.price = price;
    this.submitSubscribe = submitSubscribe;
    this.tvDiscount = tvDiscount;
    this.tvOldprice = tvOldprice;
    this.tvPrice = tvPrice;
    this.viewAliPay1 = viewAliPay1;
    this.viewWxPay1 = viewWxPay1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root handed to the constructor; after the one-argument inflate it has no parent
    // until the caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static ActivityBuyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the root detached, and the inflater then has no parent to
    // build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater create layout params for the root, but
    // attachToRoot stays false; attaching happens only in the next step and only on request.
    View root = inflater.inflate(R.layout.activity_buy_topic, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBuyTopicBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, it still holds
    // the ID that was not found.
    int id;
    // Any break skips the return and jumps to the error path below; reaching the return means all
    // sixteen lookups succeeded.
    missingId: {
      id = R.id.discount;
      // findChildViewById returns null when no view with that ID is found, rather than throwing,
      // which is what feeds each break.
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.firstLine;
      NestedScrollView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.im_Ali;
      ImageView imAli = ViewBindings.findChildViewById(rootView, id);
      if (imAli == null) {
        break missingId;
      }

      id = R.id.imAliselect1;
      ImageView imAliselect1 = ViewBindings.findChildViewById(rootView, id);
      if (imAliselect1 == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.imWXselect1;
      ImageView imWXselect1 = ViewBindings.findChildViewById(rootView, id);
      if (imWXselect1 == null) {
        break missingId;
      }

      id = R.id.im_wx;
      ImageView imWx = ViewBindings.findChildViewById(rootView, id);
      if (imWx == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.orderName;
      // Example: if the layout lacks only orderName, the lookups from discount through oldPrice
      // succeed, this one returns null, and id is left as R.id.orderName. The views found so far
      // are dropped.
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.submitSubscribe;
      TextView submitSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (submitSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_oldprice;
      TextView tvOldprice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldprice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewAliPay1;
      RelativeLayout viewAliPay1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAliPay1 == null) {
        break missingId;
      }

      id = R.id.viewWxPay1;
      RelativeLayout viewWxPay1 = ViewBindings.findChildViewById(rootView, id);
      if (viewWxPay1 == null) {
        break missingId;
      }

      // The cast runs only after every child has been found; a root that is not a
      // CoordinatorLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityBuyTopicBinding((CoordinatorLayout) rootView, discount, firstLine, imAli,
          imAliselect1, imBack, imWXselect1, imWx, oldPrice, orderName, price, submitSubscribe,
          tvDiscount, tvOldprice, tvPrice, viewAliPay1, viewWxPay1);
    }
    // The message reads, for example, "Missing required view with ID:
    // com.belvitix.tsc:id/discount". If id is not known to these resources, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
