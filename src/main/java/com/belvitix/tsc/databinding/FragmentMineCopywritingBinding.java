/*
 * Gives typed access to the views of the fragment_mine_copywriting layout: four LinearLayouts
 * whose names share suffixes with four ImageViews and four TextViews, plus a SmartRefreshLayout
 * with a ClassicsHeader, a ClassicsFooter and a RecyclerView. Callers obtain it through inflate,
 * which builds the tree and calls bind, or through bind on an existing tree. bind checks all
 * sixteen ids in the order written and throws on the first one missing. The constructor then
 * stores the found views, and getRoot returns the FrameLayout that contains them.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.belvitix.tsc.R;

/**
 * Immutable once built: every field is final and assigned only by the private constructor, which
 * bind calls after all lookups succeed.
 */
public final class FragmentMineCopywritingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnMine;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final LinearLayout btnThumb;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Along with the header, footer and list fields below, this holds one of the library views; each
   * was found by its own id, not derived from the others, so each must exist as a separate id in
   * the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsFooter rvCpyrtLoadmore;

  @NonNull
  public final ClassicsHeader rvCpyrtRefresh;

  @NonNull
  public final RecyclerView rvCpytList;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvThumb;

  /**
   * Sixteen view parameters follow rootView, in groups of four sharing a type, so swapping two of
   * the same type compiles but binds fields to the wrong views; keep this order matched with the
   * call in bind.
   */
  private FragmentMineCopywritingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnMine, @NonNull LinearLayout btnSave,
      @NonNull LinearLayout btnThumb, @NonNull ImageView ivCopy, @NonNull ImageView ivMine,
      @NonNull ImageView ivSave, @NonNull ImageView ivThumb,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ClassicsFooter rvCpyrtLoadmore,
      @NonNull ClassicsHeader rvCpyrtRefresh, @NonNull RecyclerView rvCpytList,
      @NonNull TextView tvCopy, @NonNull TextView tvMine, @NonNull TextView tvSave,
      @NonNull TextView tvThumb) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnMine = btnMine;
    this.btnSave = btnSave;
    this.btnThumb = btnThumb;
    this.ivCopy = ivCopy;
    this.ivMine = ivMine;
    this.ivSave = ivSave;
    this.ivThumb = ivThumb;
    this.refreshLayout = refreshLayout;
    this.rvCpyrtLoadmore = rvCpyrtLoadmore;
    this.rvCpyrtRefresh = rvCpyrtRefresh;
    this.rvCpytList = rvCpytList;
    this.tvCopy = tvCopy;
    this.tvMine = tvMine;
    this.tvSave = tvSave;
    this.tvThumb = tvThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCopywritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCopywritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only shapes layout params, and attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.fragment_mine_copywriting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCopywritingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that was not
    // found.
    int id;
    // The label gives all sixteen failed lookups one exit to the throw below, instead of a throw
    // after each.
    missingId: {
      id = R.id.btn_copy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_mine;
      LinearLayout btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_thumb;
      LinearLayout btnThumb = ViewBindings.findChildViewById(rootView, id);
      if (btnThumb == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Nine lookups precede this one; if refreshLayout is the first id missing, the eight btn_
      // and iv_ views were found and the error names refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_cpyrtLoadmore;
      ClassicsFooter rvCpyrtLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (rvCpyrtLoadmore == null) {
        break missingId;
      }

      id = R.id.rv_cpyrtRefresh;
      ClassicsHeader rvCpyrtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rvCpyrtRefresh == null) {
        break missingId;
      }

      id = R.id.rv_cpytList;
      RecyclerView rvCpytList = ViewBindings.findChildViewById(rootView, id);
      if (rvCpytList == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_thumb;
      TextView tvThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here,
      // after all sixteen lookups have succeeded.
      return new FragmentMineCopywritingBinding((FrameLayout) rootView, btnCopy, btnMine, btnSave,
          btnThumb, ivCopy, ivMine, ivSave, ivThumb, refreshLayout, rvCpyrtLoadmore, rvCpyrtRefresh,
          rvCpytList, tvCopy, tvMine, tvSave, tvThumb);
    }
    // Reached only by a break; getResourceName turns the stored id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
