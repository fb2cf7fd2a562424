/*
 * Binds the views of the activity_linkman layout to typed, non-null fields, so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated tree straight to bind.
 * bind looks up thirty view ids under the root in a fixed order and hands the results to the
 * private constructor, so a binding object exists only when every view was found. The root must be
 * a CoordinatorLayout, and getRoot returns that same instance.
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

/**
 * Holds one reference per looked-up view. Every field is final and set once in the constructor, so
 * the references do not change for the life of the binding.
 */
public final class ActivityLinkmanBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, kept private and exposed through getRoot with its concrete
   * CoordinatorLayout type rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field and ctbLinkman are typed as material appbar classes. bind only checks that some
   * view with the id exists, so a layout view of another class fails with ClassCastException when
   * bind assigns it, not with the missing-view error.
   */
  @NonNull
  public final AppBarLayout abLinkman;

  @NonNull
  public final TextView beatedNum;

  @NonNull
  public final TextView copywritingNum;

  @NonNull
  public final CollapsingToolbarLayout ctbLinkman;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final ImageView ivAuthImg;

  @NonNull
  public final ImageView ivLinkmanAvatar;

  @NonNull
  public final ImageView ivLinkmanBack;

  @NonNull
  public final ImageView ivLinkmanHeader;

  @NonNull
  public final ImageView ivLinkmanMore;

  @NonNull
  public final ImageView ivLinkmanSearch;

  /**
   * The three icon fields each have their own required id, so bind fails if any one of the three
   * is absent from the layout.
   */
  @NonNull
  public final ImageView ivSexFemale;

  @NonNull
  public final ImageView ivSexMale;

  @NonNull
  public final ImageView ivSexSecret;

  @NonNull
  public final ViewPager2 linkmanVp2;

  @NonNull
  public final LinearLayout llProfileGender;

  @NonNull
  public final LinearLayout llProfileOther;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TabLayout tlLinkman;

  @NonNull
  public final Toolbar toolbarLinkman;

  @NonNull
  public final TextView topicNum;

  @NonNull
  public final TextView tvGeneralIntro;

  @NonNull
  public final TextView tvProfileCity;

  @NonNull
  public final TextView tvProfileGender;

  @NonNull
  public final TextView tvProfileOld;

  @NonNull
  public final TextView tvProfileSchool;

  @NonNull
  public final TextView viewFollowMe;

  @NonNull
  public final LinearLayout viewUserImg;

  @NonNull
  public final TextView viewUserName;

  @NonNull
  public final TextView viewUserName2;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. Arguments are positional and many share the type TextView, so swapping two
   * of them in the call inside bind still compiles. Adding a view means changing the field, this
   * parameter list and that call together.
   */
  private ActivityLinkmanBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout abLinkman,
      @NonNull TextView beatedNum, @NonNull TextView copywritingNum,
      @NonNull CollapsingToolbarLayout ctbLinkman, @NonNull TextView fansNum,
      @NonNull ImageView ivAuthImg, @NonNull ImageView ivLinkmanAvatar,
      @NonNull ImageView ivLinkmanBack, @NonNull ImageView ivLinkmanHeader,
      @NonNull ImageView ivLinkmanMore, @NonNull ImageView ivLinkmanSearch,
      @NonNull ImageView ivSexFemale, @NonNull ImageView ivSexMale, @NonNull ImageView ivSexSecret,
      @NonNull ViewPager2 linkmanVp2, @NonNull LinearLayout llProfileGender,
      @NonNull LinearLayout llProfileOther, @NonNull LinearLayout llUsername,
      @NonNull TabLayout tlLinkman, @NonNull Toolbar toolbarLinkman, @NonNull TextView topicNum,
      @NonNull TextView tvGeneralIntro, @NonNull TextView tvProfileCity,
      @NonNull TextView tvProfileGender, @NonNull TextView tvProfileOld,
      @NonNull TextView tvProfileSchool, @NonNull TextView viewFollowMe,
      @NonNull LinearLayout viewUserImg, @NonNull TextView viewUserName,
      @NonNull TextView viewUserName2) {
    this.rootView = rootView;
    this.abLinkman = abLinkman;
    this.beatedNum = beatedNum;
    this.copywritingNum = copywritingNum;
    this.ctbLinkman = ctbLinkman;
    this.fansNum = fansNum;
    this.ivAuthImg = ivAuthImg;
    this.ivLinkmanAvatar = ivLinkmanAvatar;
    this.ivLinkmanBack = ivLinkmanBack;
    this.ivLinkmanHeader = ivLinkmanHeader;
    this.ivLinkmanMore = ivLinkmanMore;
    this.ivLinkmanSearch = ivLinkmanSearch;
    this.ivSexFemale = ivSexFemale;
    this.ivSexMale = ivSexMale;
    this.ivSexSecret = ivSexSecret;
    this.linkmanVp2 = linkmanVp2;
    this.llProfileGender = llProfileGender;
    this.llProfileOther = llProfileOther;
    this.llUsername = llUsername;
    this.tlLinkman = tlLinkman;
    this.toolbarLinkman = toolbarLinkman;
    this.topicNum = topicNum;
    this.tvGeneralIntro = tvGeneralIntro;
    this.tvProfileCity = tvProfileCity;
    this.tvProfileGender = tvProfileGender;
    this.tvProfileOld = tvProfileOld;
    this.tvProfileSchool = tvProfileSchool;
    this.viewFollowMe = viewFollowMe;
    this.viewUserImg = viewUserImg;
    this.viewUserName = viewUserName;
    this.viewUserName2 = viewUserName2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkmanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached anywhere and its layout_ attributes get no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params for the root, and the explicit addView below does the attaching, so the View
    // returned here is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_linkman, parent, false);
    // Passing attachToParent as true needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so if a required id is missing, bind throws
    // after the view has been added.
    return bind(root);
  }

  /**
   * Also usable on a tree that was inflated elsewhere. The lookups run top to bottom, and the
   * first null ends the search, so when both ctb_linkman and fansNum are missing, the error names
   * ctb_linkman only.
   */
  @NonNull
  public static ActivityLinkmanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // A labeled block replaces early returns. Each failed lookup breaks to the single error path
    // after the block, and the block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.abl_linkman;
      // findChildViewById has a generic return type, so the cast to the declared field type
      // happens at this assignment. A view with the right id but the wrong class throws
      // ClassCastException here.
      AppBarLayout abLinkman = ViewBindings.findChildViewById(rootView, id);
      if (abLinkman == null) {
        break missingId;
      }

      id = R.id.beatedNum;
      TextView beatedNum = ViewBindings.findChildViewById(rootView, id);
      if (beatedNum == null) {
        break missingId;
      }

      id = R.id.copywritingNum;
      TextView copywritingNum = ViewBindings.findChildViewById(rootView, id);
      if (copywritingNum == null) {
        break missingId;
      }

      id = R.id.ctb_linkman;
      CollapsingToolbarLayout ctbLinkman = ViewBindings.findChildViewById(rootView, id);
      if (ctbLinkman == null) {
        break missingId;
      }

      id = R.id.fansNum;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.iv_authImg;
      ImageView ivAuthImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthImg == null) {
        break missingId;
      }

      id = R.id.iv_linkmanAvatar;
      ImageView ivLinkmanAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkmanAvatar == null) {
        break missingId;
      }

      id = R.id.iv_linkmanBack;
      ImageView ivLinkmanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkmanBack == null) {
        break missingId;
      }

      id = R.id.iv_linkmanHeader;
      ImageView ivLinkmanHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkmanHeader == null) {
        break missingId;
      }

      id = R.id.iv_linkmanMore;
      ImageView ivLinkmanMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkmanMore == null) {
        break missingId;
      }

      id = R.id.iv_linkmanSearch;
      ImageView ivLinkmanSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkmanSearch == null) {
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

      id = R.id.linkmanVp2;
      ViewPager2 linkmanVp2 = ViewBindings.findChildViewById(rootView, id);
      if (linkmanVp2 == null) {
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

      id = R.id.tl_linkman;
      TabLayout tlLinkman = ViewBindings.findChildViewById(rootView, id);
      if (tlLinkman == null) {
        break missingId;
      }

      id = R.id.toolbar_linkman;
      Toolbar toolbarLinkman = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLinkman == null) {
        break missingId;
      }

      id = R.id.topicNum;
      TextView topicNum = ViewBindings.findChildViewById(rootView, id);
      if (topicNum == null) {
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

      id = R.id.viewFollowMe;
      TextView viewFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowMe == null) {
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

      // The root is cast to CoordinatorLayout only after all thirty lookups succeed. A tree with
      // every id present but a different top view class therefore fails here with
      // ClassCastException.
      return new ActivityLinkmanBinding((CoordinatorLayout) rootView, abLinkman, beatedNum,
          copywritingNum, ctbLinkman, fansNum, ivAuthImg, ivLinkmanAvatar, ivLinkmanBack,
          ivLinkmanHeader, ivLinkmanMore, ivLinkmanSearch, ivSexFemale, ivSexMale, ivSexSecret,
          linkmanVp2, llProfileGender, llProfileOther, llUsername, tlLinkman, toolbarLinkman,
          topicNum, tvGeneralIntro, tvProfileCity, tvProfileGender, tvProfileOld, tvProfileSchool,
          viewFollowMe, viewUserImg, viewUserName, viewUserName2);
    }
    // Turns the numeric id back into its full resource name in package:type/entry form. For a
    // missing fansNum this gives a name ending in id/fansNum, which the message can show.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
