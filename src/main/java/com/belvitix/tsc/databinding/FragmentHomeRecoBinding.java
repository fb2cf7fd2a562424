/*
 * Gives typed access to the views of the fragment_home_reco layout. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up each required child by id and passes
 * them all to the private constructor. The instance keeps one final reference per child plus the
 * root, so callers read views from fields instead of calling findViewById again. If any id is
 * absent below the root, bind throws rather than return a partly filled binding, so every public
 * field is non-null whenever an instance exists.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;
import com.youth.banner.Banner;

public final class FragmentHomeRecoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind gets it only by casting the view it was
   * handed, so that view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each LinearLayout field here has a TextView field of the same name plus Text, but bind looks
   * the two up by separate ids and nothing in this class ties them together beyond the naming.
   */
  @NonNull
  public final LinearLayout cpyrtFragment;

  @NonNull
  public final TextView cpyrtFragmentText;

  @NonNull
  public final LinearLayout homeDisMaskBatch;

  @NonNull
  public final TextView homeDisMaskBatchText;

  @NonNull
  public final LinearLayout homeMaterialOriginal;

  @NonNull
  public final TextView homeMaterialOriginalText;

  @NonNull
  public final LinearLayout homePicDisMask;

  @NonNull
  public final TextView homePicDisMaskText;

  @NonNull
  public final FrameLayout homeRecoFrameLayout;

  @NonNull
  public final LinearLayout homeVideoAlbum;

  @NonNull
  public final TextView homeVideoAlbumText;

  @NonNull
  public final LinearLayout homeVipAlbum;

  @NonNull
  public final TextView homeVipAlbumText;

  /**
   * Filled from the id mainbody, written in lower case unlike the field; the lookup in bind is the
   * only link between the two names, so renaming the id in the layout means changing that lookup
   * too.
   */
  @NonNull
  public final NestedScrollView mainBody;

  @NonNull
  public final LinearLayout recoLinearLayout;

  @NonNull
  public final LinearLayout viewGreen;

  @NonNull
  public final TextView viewGreenText;

  /**
   * A Banner from the com.youth.banner library, found the same way as the plain widgets; this
   * class does nothing to configure it.
   */
  @NonNull
  public final Banner viewHomeBrandBanner;

  @NonNull
  public final LinearLayout viewOrange;

  @NonNull
  public final TextView viewOrangeText;

  @NonNull
  public final LinearLayout viewRed;

  @NonNull
  public final TextView viewRedText;

  @NonNull
  public final LinearLayout viewShareWechat;

  @NonNull
  public final TextView viewShareWechatText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why all arguments
   * can be non-null. The argument order must match the call at the end of bind exactly, because
   * many parameters share a type and a swapped pair would still compile.
   */
  private FragmentHomeRecoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cpyrtFragment, @NonNull TextView cpyrtFragmentText,
      @NonNull LinearLayout homeDisMaskBatch, @NonNull TextView homeDisMaskBatchText,
      @NonNull LinearLayout homeMaterialOriginal, @NonNull TextView homeMaterialOriginalText,
      @NonNull LinearLayout homePicDisMask, @NonNull TextView homePicDisMaskText,
      @NonNull FrameLayout homeRecoFrameLayout, @NonNull LinearLayout homeVideoAlbum,
      @NonNull TextView homeVideoAlbumText, @NonNull LinearLayout homeVipAlbum,
      @NonNull TextView homeVipAlbumText, @NonNull NestedScrollView mainBody,
      @NonNull LinearLayout recoLinearLayout, @NonNull LinearLayout viewGreen,
      @NonNull TextView viewGreenText, @NonNull Banner viewHomeBrandBanner,
      @NonNull LinearLayout viewOrange, @NonNull TextView viewOrangeText,
      @NonNull LinearLayout viewRed, @NonNull TextView viewRedText,
      @NonNull LinearLayout viewShareWechat, @NonNull TextView viewShareWechatText) {
    this.rootView = rootView;
    this.cpyrtFragment = cpyrtFragment;
    this.cpyrtFragmentText = cpyrtFragmentText;
    this.homeDisMaskBatch = homeDisMaskBatch;
    this.homeDisMaskBatchText = homeDisMaskBatchText;
    this.homeMaterialOriginal = homeMaterialOriginal;
    this.homeMaterialOriginalText = homeMaterialOriginalText;
    this.homePicDisMask = homePicDisMask;
    this.homePicDisMaskText = homePicDisMaskText;
    this.homeRecoFrameLayout = homeRecoFrameLayout;
    this.homeVideoAlbum = homeVideoAlbum;
    this.homeVideoAlbumText = homeVideoAlbumText;
    this.homeVipAlbum = homeVipAlbum;
    this.homeVipAlbumText = homeVipAlbumText;
    this.mainBody = mainBody;
    this.recoLinearLayout = recoLinearLayout;
    this.viewGreen = viewGreen;
    this.viewGreenText = viewGreenText;
    this.viewHomeBrandBanner = viewHomeBrandBanner;
    this.viewOrange = viewOrange;
    this.viewOrangeText = viewOrangeText;
    this.viewRed = viewRed;
    this.viewRedText = viewRedText;
    this.viewShareWechat = viewShareWechat;
    this.viewShareWechatText = viewShareWechatText;
  }

  /**
   * Returns the same FrameLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static FragmentHomeRecoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false so its layout params apply to the
   * root. The root is then added by hand only when attachToParent is true, and in both cases that
   * same root is what bind receives.
   */
  @NonNull
  public static FragmentHomeRecoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_reco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first gap, so the error names one view even
   * when several are absent; for example, a layout lacking both viewRed and viewGreen reports
   * viewGreen, because viewGreen is looked up first.
   */
  @NonNull
  public static FragmentHomeRecoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cpyrtFragment;
      // ViewBindings.findChildViewById searches below rootView, not the root itself. Its generic
      // result is cast to the declared type on assignment, so a view that has the right id but
      // another class fails here with a ClassCastException rather than as a missing id.
      LinearLayout cpyrtFragment = ViewBindings.findChildViewById(rootView, id);
      if (cpyrtFragment == null) {
        break missingId;
      }

      id = R.id.cpyrtFragmentText;
      TextView cpyrtFragmentText = ViewBindings.findChildViewById(rootView, id);
      if (cpyrtFragmentText == null) {
        break missingId;
      }

      id = R.id.homeDisMaskBatch;
      LinearLayout homeDisMaskBatch = ViewBindings.findChildViewById(rootView, id);
      if (homeDisMaskBatch == null) {
        break missingId;
      }

      id = R.id.homeDisMaskBatchText;
      TextView homeDisMaskBatchText = ViewBindings.findChildViewById(rootView, id);
      if (homeDisMaskBatchText == null) {
        break missingId;
      }

      id = R.id.homeMaterialOriginal;
      LinearLayout homeMaterialOriginal = ViewBindings.findChildViewById(rootView, id);
      if (homeMaterialOriginal == null) {
        break missingId;
      }

      id = R.id.homeMaterialOriginalText;
      TextView homeMaterialOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (homeMaterialOriginalText == null) {
        break missingId;
      }

      id = R.id.homePicDisMask;
      LinearLayout homePicDisMask = ViewBindings.findChildViewById(rootView, id);
      if (homePicDisMask == null) {
        break missingId;
      }

      id = R.id.homePicDisMaskText;
      TextView homePicDisMaskText = ViewBindings.findChildViewById(rootView, id);
      if (homePicDisMaskText == null) {
        break missingId;
      }

      id = R.id.homeRecoFrameLayout;
      FrameLayout homeRecoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRecoFrameLayout == null) {
        break missingId;
      }

      id = R.id.homeVideoAlbum;
      LinearLayout homeVideoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoAlbum == null) {
        break missingId;
      }

      id = R.id.homeVideoAlbumText;
      TextView homeVideoAlbumText = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoAlbumText == null) {
        break missingId;
      }

      id = R.id.homeVipAlbum;
      LinearLayout homeVipAlbum = ViewBindings.findChildViewById(rootView, id);
      if (homeVipAlbum == null) {
        break missingId;
      }

      id = R.id.homeVipAlbumText;
      TextView homeVipAlbumText = ViewBindings.findChildViewById(rootView, id);
      if (homeVipAlbumText == null) {
        break missingId;
      }

      id = R.id.mainbody;
      NestedScrollView mainBody = ViewBindings.findChildViewById(rootView, id);
      if (mainBody == null) {
        break missingId;
      }

      id = R.id.recoLinearLayout;
      LinearLayout recoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoLinearLayout == null) {
        break missingId;
      }

      id = R.id.viewGreen;
      LinearLayout viewGreen = ViewBindings.findChildViewById(rootView, id);
      if (viewGreen == null) {
        break missingId;
      }

      id = R.id.viewGreenText;
      TextView viewGreenText = ViewBindings.findChildViewById(rootView, id);
      if (viewGreenText == null) {
        break missingId;
      }

      id = R.id.viewHomeBrandBanner;
      Banner viewHomeBrandBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeBrandBanner == null) {
        break missingId;
      }

      id = R.id.viewOrange;
      LinearLayout viewOrange = ViewBindings.findChildViewById(rootView, id);
      if (viewOrange == null) {
        break missingId;
      }

      id = R.id.viewOrangeText;
      TextView viewOrangeText = ViewBindings.findChildViewById(rootView, id);
      if (viewOrangeText == null) {
        break missingId;
      }

      id = R.id.viewRed;
      LinearLayout viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      id = R.id.viewRedText;
      TextView viewRedText = ViewBindings.findChildViewById(rootView, id);
      if (viewRedText == null) {
        break missingId;
      }

      id = R.id.viewShareWechat;
      LinearLayout viewShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (viewShareWechat == null) {
        break missingId;
      }

      id = R.id.viewShareWechatText;
      TextView viewShareWechatText = ViewBindings.findChildViewById(rootView, id);
      if (viewShareWechatText == null) {
        break missingId;
      }

      // The root has not been type-checked before this point, so a root of another type passes
      // every lookup and only then fails with a ClassCastException.
      return new FragmentHomeRecoBinding((FrameLayout) rootView, cpyrtFragment, cpyrtFragmentText,
          homeDisMaskBatch, homeDisMaskBatchText, homeMaterialOriginal, homeMaterialOriginalText,
          homePicDisMask, homePicDisMaskText, homeRecoFrameLayout, homeVideoAlbum,
          homeVideoAlbumText, homeVipAlbum, homeVipAlbumText, mainBody, recoLinearLayout,
          viewGreen, viewGreenText, viewHomeBrandBanner, viewOrange, viewOrangeText, viewRed,
          viewRedText, viewShareWechat, viewShareWechatText);
    }
    // Reached only through a break, so id still holds the value from the lookup that failed;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind, so callers need
    // no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
