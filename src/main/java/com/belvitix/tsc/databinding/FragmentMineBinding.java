/*
 * Binds the fragment_mine layout, whose root is a CoordinatorLayout, to one final field per
 * required view: 34 children found by id, plus the root itself exposed a second time as
 * coordinatorLayout. The inflate overloads only build the view tree and forward its root to bind.
 * bind looks up every child in a fixed order, keeps the current id in a variable shared with the
 * error path, and throws naming the first id it cannot find. Only when every lookup succeeds does
 * it pass all the views, positionally, to the private constructor.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvitix.tsc.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Every reference is final and set once by the private constructor, so instances can only come
 * from bind or the inflate overloads, and a binding never points at a missing view.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the same object is also published as the
   * coordinatorLayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView beatNum;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbar;

  @NonNull
  public final TextView extractNum;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() always refer
   * to the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivAuthImg;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSexFemale;

  @NonNull
  public final ImageView ivSexMale;

  @NonNull
  public final ImageView ivSexSecret;

  @NonNull
  public final ImageView ivSmallAvatar;

  @NonNull
  public final LinearLayout llProfileGender;

  @NonNull
  public final LinearLayout llProfileOther;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TabLayout mineTabLayout;

  @NonNull
  public final ViewPager2 mineVp2;

  @NonNull
  public final TextView orderNum;

  /**
   * This is the androidx.appcompat Toolbar, so a view with this id that is not of that class fails
   * with ClassCastException when bind assigns the result of its lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topicConcernNum;

  @NonNull
  public final TextView tvGeneralIntro;

  @NonNull
  public final TextView tvProfileCity;

  @NonNull
  public final TextView tvProfileGender;

  @NonNull
  public final TextView tvProfileNotice;

  @NonNull
  public final TextView tvProfileOld;

  @NonNull
  public final TextView tvProfileSchool;

  @NonNull
  public final TextView tvSelfIntro;

  @NonNull
  public final ImageView viewAdd;

  @NonNull
  public final TextView viewBuyVip;

  @NonNull
  public final TextView viewExpire;

  @NonNull
  public final ImageView viewMineHeader;

  @NonNull
  public final ImageView viewSetting;

  @NonNull
  public final LinearLayout viewUserImg;

  @NonNull
  public final TextView viewUserName;

  @NonNull
  public final TextView viewUserName2;

  @NonNull
  public final MarqueeView vipMarquee;

  /**
   * Arguments are positional, and many share a type: fifteen TextViews, nine ImageViews, four
   * LinearLayouts, and two CoordinatorLayouts (rootView and coordinatorLayout). Swapping two
   * arguments of the same type still compiles but wires fields to the wrong views, so this order
   * must stay in step with the call at the end of bind.
   */
  private FragmentMineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView beatNum,
      @NonNull CollapsingToolbarLayout collapsingtoolbar, @NonNull TextView extractNum,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView ivAuthImg, @NonNull ImageView ivEdit, @NonNull ImageView ivSexFemale,
      @NonNull ImageView ivSexMale, @NonNull ImageView ivSexSecret,
      @NonNull ImageView ivSmallAvatar, @NonNull LinearLayout llProfileGender,
      @NonNull LinearLayout llProfileOther, @NonNull LinearLayout llUsername,
      @NonNull TabLayout mineTabLayout, @NonNull ViewPager2 mineVp2,
      @NonNull TextView orderNum, @NonNull Toolbar toolbar, @NonNull TextView topicConcernNum,
      @NonNull TextView tvGeneralIntro, @NonNull TextView tvProfileCity,
      @NonNull TextView tvProfileGender, @NonNull TextView tvProfileNotice,
      @NonNull TextView tvProfileOld, @NonNull TextView tvProfileSchool,
      @NonNull TextView tvSelfIntro, @NonNull ImageView viewAdd, @NonNull TextView viewBuyVip,
      @NonNull TextView viewExpire, @NonNull ImageView viewMineHeader,
      @NonNull ImageView viewSetting, @NonNull LinearLayout viewUserImg,
      @NonNull TextView viewUserName, @NonNull TextView viewUserName2,
      @NonNull MarqueeView vipMarquee) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.beatNum = beatNum;
    this.collapsingtoolbar = collapsingtoolbar;
    this.extractNum = extractNum;
    this.coordinatorLayout = coordinatorLayout;
    this.ivAuthImg = ivAuthImg;
    this.ivEdit = ivEdit;
    this.ivSexFemale = ivSexFemale;
    this.ivSexMale = ivSexMale;
    this.ivSexSecret = ivSexSecret;
    this.ivSmallAvatar = ivSmallAvatar;
    this.llProfileGender = llProfileGender;
    this.llProfileOther = llProfileOther;
    this.llUsername = llUsername;
    this.mineTabLayout = mineTabLayout;
    this.mineVp2 = mineVp2;
    this.orderNum = orderNum;
    this.toolbar = toolbar;
    this.topicConcernNum = topicConcernNum;
    this.tvGeneralIntro = tvGeneralIntro;
    this.tvProfileCity = tvProfileCity;
    this.tvProfileGender = tvProfileGender;
    this.tvProfileNotice = tvProfileNotice;
    this.tvProfileOld = tvProfileOld;
    this.tvProfileSchool = tvProfileSchool;
    this.tvSelfIntro = tvSelfIntro;
    this.viewAdd = viewAdd;
    this.viewBuyVip = viewBuyVip;
    this.viewExpire = viewExpire;
    this.viewMineHeader = viewMineHeader;
    this.viewSetting = viewSetting;
    this.viewUserImg = viewUserImg;
    this.viewUserName = viewUserName;
    this.viewUserName2 = viewUserName2;
    this.vipMarquee = vipMarquee;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and no container
    // shapes the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only informs layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching with a null parent fails at addView, so callers passing true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives a break and can be used
    // to build the error message.
    int id;
    // The labelled block turns each failed lookup into a single jump to the throw after it, so
    // only one error path is needed for all 34 checks.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById returns null when the id is not found beneath rootView; the
      // result's type is inferred from the variable it is assigned to.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.beatNum;
      TextView beatNum = ViewBindings.findChildViewById(rootView, id);
      if (beatNum == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbar;
      CollapsingToolbarLayout collapsingtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbar == null) {
        break missingId;
      }

      id = R.id.extractNum;
      TextView extractNum = ViewBindings.findChildViewById(rootView, id);
      if (extractNum == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is cast at this point, so a root that is not a
      // CoordinatorLayout throws ClassCastException after the first four checks pass and before
      // the rest run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_authImg;
      ImageView ivAuthImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthImg == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_sex_female;
      ImageView ivSexFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivSexFemale == null) {
        break missingId;
      }

      id = R.id.iv_sex_male;
      ImageView ivSexMale = ViewBindings.findChildViewById(rootView, id);
      if (ivSexMale == null) {
        break missingId;
      }

      id = R.id.iv_sex_secret;
      ImageView ivSexSecret = ViewBindings.findChildViewById(rootView, id);
      if (ivSexSecret == null) {
        break missingId;
      }

      id = R.id.iv_smallAvatar;
      ImageView ivSmallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAvatar == null) {
        break missingId;
      }

      id = R.id.ll_profile_gender;
      LinearLayout llProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (llProfileGender == null) {
        break missingId;
      }

      id = R.id.ll_profile_other;
      LinearLayout llProfileOther = ViewBindings.findChildViewById(rootView, id);
      if (llProfileOther == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.mineTabLayout;
      TabLayout mineTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTabLayout == null) {
        break missingId;
      }

      // A view with this id that is not a ViewPager2 fails at this assignment with
      // ClassCastException rather than reaching the missing-view path.
      id = R.id.mineVp2;
      ViewPager2 mineVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mineVp2 == null) {
        break missingId;
      }

      id = R.id.orderNum;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topicConcernNum;
      TextView topicConcernNum = ViewBindings.findChildViewById(rootView, id);
      if (topicConcernNum == null) {
        break missingId;
      }

      id = R.id.tv_general_intro;
      TextView tvGeneralIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralIntro == null) {
        break missingId;
      }

      id = R.id.tv_profile_city;
      TextView tvProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCity == null) {
        break missingId;
      }

      id = R.id.tv_profile_gender;
      TextView tvProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileGender == null) {
        break missingId;
      }

      id = R.id.tv_profile_notice;
      TextView tvProfileNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNotice == null) {
        break missingId;
      }

      id = R.id.tv_profile_old;
      TextView tvProfileOld = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileOld == null) {
        break missingId;
      }

      id = R.id.tv_profile_school;
      TextView tvProfileSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSchool == null) {
        break missingId;
      }

      id = R.id.tv_self_intro;
      TextView tvSelfIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntro == null) {
        break missingId;
      }

      id = R.id.viewAdd;
      ImageView viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.viewBuyVip;
      TextView viewBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyVip == null) {
        break missingId;
      }

      id = R.id.viewExpire;
      TextView viewExpire = ViewBindings.findChildViewById(rootView, id);
      if (viewExpire == null) {
        break missingId;
      }

      id = R.id.viewMineHeader;
      ImageView viewMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMineHeader == null) {
        break missingId;
      }

      id = R.id.viewSetting;
      ImageView viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.viewUserImg;
      LinearLayout viewUserImg = ViewBindings.findChildViewById(rootView, id);
      if (viewUserImg == null) {
        break missingId;
      }

      id = R.id.viewUserName;
      TextView viewUserName = ViewBindings.findChildViewById(rootView, id);
      if (viewUserName == null) {
        break missingId;
      }

      id = R.id.viewUserName2;
      TextView viewUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (viewUserName2 == null) {
        break missingId;
      }

      // Last lookup; getting past it means every one of the 34 ids was found beneath rootView.
      id = R.id.vipMarquee;
      MarqueeView vipMarquee = ViewBindings.findChildViewById(rootView, id);
      if (vipMarquee == null) {
        break missingId;
      }

      // rootView is cast again here; that cannot fail, because the same cast above already
      // succeeded. The arguments must follow the constructor's parameter order exactly.
      return new FragmentMineBinding((CoordinatorLayout) rootView, appBarLayout, beatNum,
          collapsingtoolbar, extractNum, coordinatorLayout,
          ivAuthImg, ivEdit, ivSexFemale, ivSexMale, ivSexSecret, ivSmallAvatar, llProfileGender,
          llProfileOther, llUsername, mineTabLayout, mineVp2, orderNum, toolbar, topicConcernNum,
          tvGeneralIntro, tvProfileCity,
          tvProfileGender, tvProfileNotice, tvProfileOld, tvProfileSchool, tvSelfIntro, viewAdd,
          viewBuyVip, viewExpire, viewMineHeader, viewSetting, viewUserImg, viewUserName,
          viewUserName2, vipMarquee);
    }
    // Reached only through a break, with id holding the first view that was not found. For
    // example, if tv_profile_city is absent, the lookups from appBarLayout through
    // tv_general_intro succeeded and the message names tv_profile_city. getResourceName returns
    // the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
