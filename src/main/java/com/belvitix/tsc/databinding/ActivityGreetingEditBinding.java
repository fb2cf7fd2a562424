/*
 * Binds the activity_greeting_edit layout to typed view references, including an
 * AVLoadingIndicatorView, an ImageView, a ViewPager2 and a TabLayout. inflate creates the view
 * tree and passes its root to bind. bind finds eleven views by id and only then calls the private
 * constructor, so no instance exists with a missing view. The root is cast to RelativeLayout, and
 * getRoot returns it with that narrower type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belvitix.tsc.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityGreetingEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final LinearLayout llBgrandom;

  @NonNull
  public final LinearLayout llCpyrtedit;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final RelativeLayout llProcessing;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ViewPager2 vpGreetingTemplate;

  @NonNull
  public final TabLayout vtGreetingCate;

  /**
   * The parameter order differs from the field order: ivPreview comes third here but is declared
   * after tvConfirm. Several parameters share the types LinearLayout and RelativeLayout, so a
   * misordered argument in bind would compile and bind the wrong view.
   */
  private ActivityGreetingEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull RelativeLayout imBack,
      @NonNull ImageView ivPreview, @NonNull LinearLayout llBgrandom,
      @NonNull LinearLayout llCpyrtedit, @NonNull LinearLayout llPreview,
      @NonNull RelativeLayout llProcessing, @NonNull LinearLayout llTab,
      @NonNull TextView tvConfirm, @NonNull ViewPager2 vpGreetingTemplate,
      @NonNull TabLayout vtGreetingCate) {
    this.rootView = rootView;
    this.avi = avi;
    this.imBack = imBack;
    this.llBgrandom = llBgrandom;
    this.llCpyrtedit = llCpyrtedit;
    this.llPreview = llPreview;
    this.llProcessing = llProcessing;
    this.llTab = llTab;
    this.tvConfirm = tvConfirm;
    this.ivPreview = ivPreview;
    this.vpGreetingTemplate = vpGreetingTemplate;
    this.vtGreetingCate = vtGreetingCate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the root's layout_
    // attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root rather than parent;
    // the attach is done by hand afterwards. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_greeting_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The eleven lookups run in alphabetical order of id name and stop at the first null. When
    // several views are absent, only the one whose name sorts first is reported; for example, if
    // both ll_tab and tv_confirm are missing, the error names ll_tab.
    missingId: {
      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.imBack;
      RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_bgrandom;
      LinearLayout llBgrandom = ViewBindings.findChildViewById(rootView, id);
      if (llBgrandom == null) {
        break missingId;
      }

      id = R.id.ll_cpyrtedit;
      LinearLayout llCpyrtedit = ViewBindings.findChildViewById(rootView, id);
      if (llCpyrtedit == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_processing;
      RelativeLayout llProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llProcessing == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.vp_greetingTemplate;
      ViewPager2 vpGreetingTemplate = ViewBindings.findChildViewById(rootView, id);
      if (vpGreetingTemplate == null) {
        break missingId;
      }

      id = R.id.vt_greetingCate;
      TabLayout vtGreetingCate = ViewBindings.findChildViewById(rootView, id);
      if (vtGreetingCate == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast assumes the layout's root is
      // a RelativeLayout; any other root type fails here with ClassCastException.
      return new ActivityGreetingEditBinding((RelativeLayout) rootView, avi, imBack, ivPreview,
          llBgrandom, llCpyrtedit, llPreview, llProcessing, llTab, tvConfirm, vpGreetingTemplate,
          vtGreetingCate);
    }
    // id still holds the value set just before the failed lookup, and getResourceName renders it
    // as package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
