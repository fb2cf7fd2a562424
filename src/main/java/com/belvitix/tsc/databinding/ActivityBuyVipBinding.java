/*
 * Inflates or wraps the activity_buy_vip layout and exposes its CoordinatorLayout root and
 * twenty-five child views as typed final fields, among them a TabLayout, a ViewPager2 and a
 * RecyclerView. Either inflate overload passes control to bind, which resolves the IDs one by one
 * and builds the instance only if all are present. The first absent ID ends the search and is
 * reported by name in a NullPointerException, and IDs after it are not checked. The views are only
 * referenced, never configured: adapters, tabs and text are left to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belvitix.tsc.R;

public final class ActivityBuyVipBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The declared type must match the layout element: if the element for firstLine becomes another
   * class, the assignment in bind fails at runtime with ClassCastException, not at compile time.
   */
  @NonNull
  public final NestedScrollView firstLine;

  /**
   * Bound from ID im_Ali, while imAliselect1 and imWXselect1 use IDs spelled exactly like their
   * fields; ID spelling, not field spelling, decides what bind finds.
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

  /**
   * Comes from ID iv_authImg; as with the other iv_ and tv_ IDs, the underscore is dropped and the
   * next letter capitalised.
   */
  @NonNull
  public final ImageView ivAuthImg;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TextView privilegeTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOldprice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradeTip;

  @NonNull
  public final RelativeLayout viewAliPay1;

  /**
   * A TextView, although viewAliPay1, viewUserImg and viewWxPay1, which share its prefix, are
   * RelativeLayouts; the type follows the layout element, not the name.
   */
  @NonNull
  public final TextView viewSubmitVip;

  @NonNull
  public final RelativeLayout viewUserImg;

  @NonNull
  public final RelativeLayout viewWxPay1;

  /**
   * TabLayout from ID vip_cate; nothing here links it to vipCombo, so any tie between tabs and
   * pages has to be made by the caller.
   */
  @NonNull
  public final TabLayout vipCate;

  @NonNull
  public final ViewPager2 vipCombo;

  /**
   * RecyclerView taken as found; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView vipPrivilege;

  /**
   * Only bind calls this, after null-checking each view. Ten TextView and seven ImageView
   * parameters sit side by side, so a reordering in the call would compile yet mix the fields up.
   */
  private ActivityBuyVipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView firstLine, @NonNull ImageView imAli, @NonNull ImageView imAliselect1,
      @NonNull RelativeLayout imBack, @NonNull ImageView imWXselect1, @NonNull ImageView imWx,
      @NonNull ImageView ivAuthImg, @NonNull ImageView ivBadge, @NonNull ImageView ivCard,
      @NonNull TextView privilegeTitle, @NonNull TextView tvDiscount, @NonNull TextView tvExpire,
      @NonNull TextView tvLevel, @NonNull TextView tvNickname, @NonNull TextView tvOldprice,
      @NonNull TextView tvPrice, @NonNull TextView tvUpgrade, @NonNull TextView tvUpgradeTip,
      @NonNull RelativeLayout viewAliPay1, @NonNull TextView viewSubmitVip,
      @NonNull RelativeLayout viewUserImg, @NonNull RelativeLayout viewWxPay1,
      @NonNull TabLayout vipCate, @NonNull ViewPager2 vipCombo,
      @NonNull RecyclerView vipPrivilege) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.imAli = imAli;
    this.imAliselect1 = imAliselect1;
    this.imBack = imBack;
    this.imWXselect1 = imWXselect1;
    this.imWx = imWx;
    this.ivAuthImg = ivAuthImg;
    this.ivBadge = ivBadge;
    this.ivCard = ivCard;
    this.privilegeTitle = privilegeTitle;
    this.tvDiscount = tvDiscount;
    this.tvExpire = tvExpire;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvOldprice = tvOldprice;
    this.tvPrice = tvPrice;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeTip = tvUpgradeTip;
    this.viewAliPay1 = viewAliPay1;
    this.viewSubmitVip = viewSubmitVip;
    this.viewUserImg = viewUserImg;
    this.viewWxPay1 = viewWxPay1;
    this.vipCate = vipCate;
    this.vipCombo = vipCombo;
    this.vipPrivilege = vipPrivilege;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root unchanged; each call gives the same instance.
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes the root's layout
    // params, and adding it is the next step's job.
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point, so a failure in bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    // Written before every lookup so the error path can name the exact ID that failed.
    int id;
    // Leaving this block by break skips the constructor call, so a binding with a null field can
    // never be returned.
    missingId: {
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

      id = R.id.iv_authImg;
      ImageView ivAuthImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthImg == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.privilege_title;
      TextView privilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip;
      TextView tvUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTip == null) {
        break missingId;
      }

      id = R.id.viewAliPay1;
      RelativeLayout viewAliPay1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAliPay1 == null) {
        break missingId;
      }

      id = R.id.viewSubmitVip;
      TextView viewSubmitVip = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitVip == null) {
        break missingId;
      }

      id = R.id.viewUserImg;
      RelativeLayout viewUserImg = ViewBindings.findChildViewById(rootView, id);
      if (viewUserImg == null) {
        break missingId;
      }

      id = R.id.viewWxPay1;
      RelativeLayout viewWxPay1 = ViewBindings.findChildViewById(rootView, id);
      if (viewWxPay1 == null) {
        break missingId;
      }

      id = R.id.vip_cate;
      TabLayout vipCate = ViewBindings.findChildViewById(rootView, id);
      if (vipCate == null) {
        break missingId;
      }

      id = R.id.vip_combo;
      // Example: if the layout lacked only vip_combo, every lookup through vip_cate succeeds, this
      // one returns null, id stays R.id.vip_combo, and vip_privilege is never searched.
      ViewPager2 vipCombo = ViewBindings.findChildViewById(rootView, id);
      if (vipCombo == null) {
        break missingId;
      }

      id = R.id.vip_privilege;
      RecyclerView vipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the root cast throws
      // ClassCastException if the layout's top element is not a CoordinatorLayout.
      return new ActivityBuyVipBinding((CoordinatorLayout) rootView, firstLine, imAli, imAliselect1,
          imBack, imWXselect1, imWx, ivAuthImg, ivBadge, ivCard, privilegeTitle, tvDiscount,
          tvExpire, tvLevel, tvNickname, tvOldprice, tvPrice, tvUpgrade, tvUpgradeTip, viewAliPay1,
          viewSubmitVip, viewUserImg, viewWxPay1, vipCate, vipCombo, vipPrivilege);
    }
    // Turns the numeric ID into a name like "com.belvitix.tsc:id/vip_combo" for the message.
    // An ID unknown to these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
