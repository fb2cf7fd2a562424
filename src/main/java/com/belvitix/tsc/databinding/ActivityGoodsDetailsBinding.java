/*
 * Holds typed references to the views of the activity_goods_details layout. Its root is a
 * CoordinatorLayout holding a NestedScrollView, a Material TabLayout, a RecyclerView, image and
 * container views, and many TextViews, among them three viewMarketPrice variants and two viewPrice
 * variants. inflate inflates the layout and forwards its root to bind, which resolves all
 * twenty-three child views by id in declaration order. The result is either a binding whose fields
 * are all non-null or a NullPointerException naming the first id not found. Nothing in the class
 * changes after construction.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belvitix.tsc.R;

public final class ActivityGoodsDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout imBack;

  /**
   * mNestedScrollView is the only NestedScrollView and viewRecyclerView the only RecyclerView
   * here. Both are required, so a layout without either one fails in bind.
   */
  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final TextView viewBuy;

  @NonNull
  public final ImageView viewContent;

  @NonNull
  public final ImageView viewIm;

  @NonNull
  public final RelativeLayout viewIsPayVip;

  @NonNull
  public final LinearLayout viewJianJie;

  /**
   * viewMarketPrice, viewMarketPrice1 and viewMarketPrice2 are three separate TextViews with their
   * own ids, and bind looks up and checks each one on its own.
   */
  @NonNull
  public final TextView viewMarketPrice;

  @NonNull
  public final TextView viewMarketPrice1;

  @NonNull
  public final TextView viewMarketPrice2;

  @NonNull
  public final LinearLayout viewMuLu;

  @NonNull
  public final TextView viewPraise;

  @NonNull
  public final TextView viewPrice;

  @NonNull
  public final TextView viewPrice1;

  @NonNull
  public final TextView viewPriceName;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final TextView viewSaled;

  @NonNull
  public final TextView viewSlogan;

  /**
   * TabLayout comes from the Material Components library; the layout element with this id must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout viewTabLayout;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final TextView viewTitle2;

  @NonNull
  public final LinearLayout viewTuiJian;

  @NonNull
  public final LinearLayout viewXiangQing;

  /**
   * Private constructor taking the root plus twenty-three views, and only bind calls it. Twelve of
   * the parameters are TextViews, so the argument order in bind's call must match this list
   * exactly, because a swapped pair still compiles.
   */
  private ActivityGoodsDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout imBack, @NonNull NestedScrollView mNestedScrollView,
      @NonNull TextView viewBuy, @NonNull ImageView viewContent, @NonNull ImageView viewIm,
      @NonNull RelativeLayout viewIsPayVip, @NonNull LinearLayout viewJianJie,
      @NonNull TextView viewMarketPrice, @NonNull TextView viewMarketPrice1,
      @NonNull TextView viewMarketPrice2, @NonNull LinearLayout viewMuLu,
      @NonNull TextView viewPraise, @NonNull TextView viewPrice, @NonNull TextView viewPrice1,
      @NonNull TextView viewPriceName, @NonNull RecyclerView viewRecyclerView,
      @NonNull TextView viewSaled, @NonNull TextView viewSlogan, @NonNull TabLayout viewTabLayout,
      @NonNull TextView viewTitle, @NonNull TextView viewTitle2, @NonNull LinearLayout viewTuiJian,
      @NonNull LinearLayout viewXiangQing) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.mNestedScrollView = mNestedScrollView;
    this.viewBuy = viewBuy;
    this.viewContent = viewContent;
    this.viewIm = viewIm;
    this.viewIsPayVip = viewIsPayVip;
    this.viewJianJie = viewJianJie;
    this.viewMarketPrice = viewMarketPrice;
    this.viewMarketPrice1 = viewMarketPrice1;
    this.viewMarketPrice2 = viewMarketPrice2;
    this.viewMuLu = viewMuLu;
    this.viewPraise = viewPraise;
    this.viewPrice = viewPrice;
    this.viewPrice1 = viewPrice1;
    this.viewPriceName = viewPriceName;
    this.viewRecyclerView = viewRecyclerView;
    this.viewSaled = viewSaled;
    this.viewSlogan = viewSlogan;
    this.viewTabLayout = viewTabLayout;
    this.viewTitle = viewTitle;
    this.viewTitle2 = viewTitle2;
    this.viewTuiJian = viewTuiJian;
    this.viewXiangQing = viewXiangQing;
  }

  /**
   * Returns the root bind was given, already typed as CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, because with attachToRoot true it would return
   * the parent instead of the layout root bind needs. If attaching is requested, it happens
   * through parent.addView, so parent must then be non-null.
   */
  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding bind(@NonNull View rootView) {
    // Runs the twenty-three lookups inside the labelled block and sets id before each, so a failed
    // lookup's id survives the break. Lookups stop at the first missing view: if viewSaled is
    // absent, the sixteen lookups before it have succeeded and the six after it never run.
    int id;
    missingId: {
      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.viewBuy;
      TextView viewBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewBuy == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ImageView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewIm;
      ImageView viewIm = ViewBindings.findChildViewById(rootView, id);
      if (viewIm == null) {
        break missingId;
      }

      id = R.id.viewIsPayVip;
      RelativeLayout viewIsPayVip = ViewBindings.findChildViewById(rootView, id);
      if (viewIsPayVip == null) {
        break missingId;
      }

      id = R.id.viewJianJie;
      LinearLayout viewJianJie = ViewBindings.findChildViewById(rootView, id);
      if (viewJianJie == null) {
        break missingId;
      }

      id = R.id.viewMarketPrice;
      TextView viewMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewMarketPrice == null) {
        break missingId;
      }

      id = R.id.viewMarketPrice1;
      TextView viewMarketPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMarketPrice1 == null) {
        break missingId;
      }

      id = R.id.viewMarketPrice2;
      TextView viewMarketPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMarketPrice2 == null) {
        break missingId;
      }

      id = R.id.viewMuLu;
      LinearLayout viewMuLu = ViewBindings.findChildViewById(rootView, id);
      if (viewMuLu == null) {
        break missingId;
      }

      id = R.id.viewPraise;
      TextView viewPraise = ViewBindings.findChildViewById(rootView, id);
      if (viewPraise == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      TextView viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.viewPrice1;
      TextView viewPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice1 == null) {
        break missingId;
      }

      id = R.id.viewPriceName;
      TextView viewPriceName = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceName == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSaled;
      TextView viewSaled = ViewBindings.findChildViewById(rootView, id);
      if (viewSaled == null) {
        break missingId;
      }

      id = R.id.viewSlogan;
      TextView viewSlogan = ViewBindings.findChildViewById(rootView, id);
      if (viewSlogan == null) {
        break missingId;
      }

      id = R.id.viewTabLayout;
      TabLayout viewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLayout == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewTitle2;
      TextView viewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle2 == null) {
        break missingId;
      }

      id = R.id.viewTuiJian;
      LinearLayout viewTuiJian = ViewBindings.findChildViewById(rootView, id);
      if (viewTuiJian == null) {
        break missingId;
      }

      id = R.id.viewXiangQing;
      LinearLayout viewXiangQing = ViewBindings.findChildViewById(rootView, id);
      if (viewXiangQing == null) {
        break missingId;
      }

      // Reached only after every check passed. The cast throws ClassCastException if bind was
      // handed a root that is not a CoordinatorLayout.
      return new ActivityGoodsDetailsBinding((CoordinatorLayout) rootView, imBack, mNestedScrollView,
          viewBuy, viewContent, viewIm, viewIsPayVip, viewJianJie, viewMarketPrice, viewMarketPrice1,
          viewMarketPrice2, viewMuLu, viewPraise, viewPrice, viewPrice1, viewPriceName,
          viewRecyclerView, viewSaled, viewSlogan, viewTabLayout, viewTitle, viewTitle2, viewTuiJian,
          viewXiangQing);
    }
    // Turns the int id into its resource name, for example package:id/viewSaled in the case above,
    // and puts it in the exception message. getResourceName is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
