/*
 * Gives typed access to the views of the activity_greeting_template_add layout under a
 * RelativeLayout root. inflate produces the view tree and calls bind. bind resolves nine views by
 * id (four LinearLayouts, an ImageView, a TextView, a ViewPager2, a TabLayout and a
 * RelativeLayout) and constructs the binding only when every one is found. Otherwise it throws
 * with the missing view's resource name.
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

public final class ActivityGreetingTemplateAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imBack;

  @NonNull
  public final LinearLayout llBgrandom;

  @NonNull
  public final LinearLayout llCpyrtedit;

  @NonNull
  public final LinearLayout llPreview;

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
   * ivPreview is the second argument, though its field is declared after tvConfirm. Four
   * LinearLayout parameters sit next to each other, so any reordering must be mirrored in the call
   * from bind, or views will land in the wrong fields.
   */
  private ActivityGreetingTemplateAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imBack, @NonNull ImageView ivPreview,
      @NonNull LinearLayout llBgrandom, @NonNull LinearLayout llCpyrtedit,
      @NonNull LinearLayout llPreview, @NonNull LinearLayout llTab, @NonNull TextView tvConfirm,
      @NonNull ViewPager2 vpGreetingTemplate, @NonNull TabLayout vtGreetingCate) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.llBgrandom = llBgrandom;
    this.llCpyrtedit = llCpyrtedit;
    this.llPreview = llPreview;
    this.llTab = llTab;
    this.tvConfirm = tvConfirm;
    this.ivPreview = ivPreview;
    this.vpGreetingTemplate = vpGreetingTemplate;
    this.vtGreetingCate = vtGreetingCate;
  }

  /**
   * Returns the RelativeLayout that bind cast and stored, typed narrower than the interface's
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingTemplateAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The returned root is standalone, and its root-level
    // layout attributes stay without LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingTemplateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the inflater returns the layout root
    // instead of parent. The explicit addView then attaches it, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_greeting_template_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingTemplateAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The nine lookups run in alphabetical order of id name, and the first null leaves the block.
    // For example, with imBack, iv_preview and ll_bgrandom present and ll_cpyrtedit absent, id
    // ends as R.id.ll_cpyrtedit and later views are never searched for.
    missingId: {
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

      // Reached only when all nine lookups returned views. The cast requires the root to be a
      // RelativeLayout, else ClassCastException.
      return new ActivityGreetingTemplateAddBinding((RelativeLayout) rootView, imBack, ivPreview,
          llBgrandom, llCpyrtedit, llPreview, llTab, tvConfirm, vpGreetingTemplate, vtGreetingCate);
    }
    // Converts the remaining id into its resource name, so in the example above the error text
    // ends in id/ll_cpyrtedit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
