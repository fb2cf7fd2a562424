/*
 * Binds the activity_copywriting_img_check layout, whose top element is a RelativeLayout rather
 * than a CoordinatorLayout, to seventeen typed view references. The inflate overloads inflate the
 * layout without attaching it, attach it by hand when asked, and pass the root to bind. bind looks
 * up each view below the root in the alphabetical order of the ids and builds the binding only
 * when all seventeen are found. Otherwise it throws a NullPointerException naming the first
 * missing id. Fields are final and set once, so each instance stays tied to the one inflated tree.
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
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.R;

/**
 * Only bind can build instances, because the constructor is private.
 */
public final class ActivityCopywritingImgCheckBinding implements ViewBinding {
    /**
     * bind fills this by casting rootView to RelativeLayout, so the layout's top element must stay
     * a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout buttonGroup;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final TextView downloadNum;

    /**
     * Filled from R.id.iv_backList, not from an id matching the field name.
     */
    @NonNull
    public final ImageView backListIcon;

    /**
     * Filled from R.id.ll_download; the next three LinearLayout fields come from ll_retrans,
     * ll_save and ll_thumb in the same way.
     */
    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final LinearLayout retransLayout;

    @NonNull
    public final LinearLayout saveLayout;

    @NonNull
    public final LinearLayout thumbLayout;

    @NonNull
    public final ImageView retransIcon;

    @NonNull
    public final TextView retransNum;

    @NonNull
    public final ImageView saveIcon;

    @NonNull
    public final TextView saveNum;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final ImageView thumbIcon;

    @NonNull
    public final TextView thumbNum;

    /**
     * Filled from R.id.tv_ImageNum.
     */
    @NonNull
    public final TextView imageNum;

    /**
     * Filled from R.id.vp_bigImages and typed as the androidx ViewPager, so the layout must
     * declare that class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ViewPager bigImagePager;

    /**
     * Parameters follow the lookup order in bind, which sorts by id rather than by field name;
     * that is why backListIcon, from iv_backList, sits between downloadNum and downloadLayout.
     * Several adjacent parameters share a type, so a swapped argument would compile.
     */
    private ActivityCopywritingImgCheckBinding(@NonNull RelativeLayout rootView,
                                               @NonNull LinearLayout buttonGroup,
                                               @NonNull ImageView downloadIcon,
                                               @NonNull TextView downloadNum,
                                               @NonNull ImageView backListIcon,
                                               @NonNull LinearLayout downloadLayout,
                                               @NonNull LinearLayout retransLayout,
                                               @NonNull LinearLayout saveLayout,
                                               @NonNull LinearLayout thumbLayout, @NonNull ImageView retransIcon,
                                               @NonNull TextView retransNum, @NonNull ImageView saveIcon,
                                               @NonNull TextView saveNum, @NonNull ImageView shareBtn,
                                               @NonNull ImageView thumbIcon, @NonNull TextView thumbNum,
                                               @NonNull TextView imageNum, @NonNull ViewPager bigImagePager) {
        this.root = rootView;
        this.buttonGroup = buttonGroup;
        this.downloadIcon = downloadIcon;
        this.downloadNum = downloadNum;
        this.backListIcon = backListIcon;
        this.downloadLayout = downloadLayout;
        this.retransLayout = retransLayout;
        this.saveLayout = saveLayout;
        this.thumbLayout = thumbLayout;
        this.retransIcon = retransIcon;
        this.retransNum = retransNum;
        this.saveIcon = saveIcon;
        this.saveNum = saveNum;
        this.shareBtn = shareBtn;
        this.thumbIcon = thumbIcon;
        this.thumbNum = thumbNum;
        this.imageNum = imageNum;
        this.bigImagePager = bigImagePager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the constructor's root, typed as RelativeLayout.
        return root;
    }

    @NonNull
    public static ActivityCopywritingImgCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container supplies layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCopywritingImgCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the new root; with true it would
        // return parent, which bind would then try to cast.
        View root = inflater.inflate(R.layout.activity_copywriting_img_check, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView is called on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCopywritingImgCheckBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // A break from this block skips the constructor call and reaches the error path after it,
        // with id holding the view that failed.
        missingId:
        {
            id = R.id.buttonGroup;
            // findChildViewById searches only below rootView. The result is cast to the declared
            // type on assignment, so a view with the right id but another class throws
            // ClassCastException instead of breaking out.
            LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = R.id.downloadIcon;
            ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadIcon == null) {
                break missingId;
            }

            id = R.id.downloadNum;
            TextView downloadNum = ViewBindings.findChildViewById(rootView, id);
            if (downloadNum == null) {
                break missingId;
            }

            // Example of the order rule: if iv_backList and vp_bigImages are both missing, the
            // three earlier lookups succeed, the loop stops here, and only iv_backList is
            // reported.
            id = R.id.iv_backList;
            ImageView backListIcon = ViewBindings.findChildViewById(rootView, id);
            if (backListIcon == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }

            id = R.id.ll_retrans;
            LinearLayout retransLayout = ViewBindings.findChildViewById(rootView, id);
            if (retransLayout == null) {
                break missingId;
            }

            id = R.id.ll_save;
            LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveLayout == null) {
                break missingId;
            }

            id = R.id.ll_thumb;
            LinearLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
            if (thumbLayout == null) {
                break missingId;
            }

            id = R.id.retransIcon;
            ImageView retransIcon = ViewBindings.findChildViewById(rootView, id);
            if (retransIcon == null) {
                break missingId;
            }

            id = R.id.retransNum;
            TextView retransNum = ViewBindings.findChildViewById(rootView, id);
            if (retransNum == null) {
                break missingId;
            }

            id = R.id.saveIcon;
            ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
            if (saveIcon == null) {
                break missingId;
            }

            id = R.id.saveNum;
            TextView saveNum = ViewBindings.findChildViewById(rootView, id);
            if (saveNum == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.thumbIcon;
            ImageView thumbIcon = ViewBindings.findChildViewById(rootView, id);
            if (thumbIcon == null) {
                break missingId;
            }

            id = R.id.thumbNum;
            TextView thumbNum = ViewBindings.findChildViewById(rootView, id);
            if (thumbNum == null) {
                break missingId;
            }

            id = R.id.tv_ImageNum;
            TextView imageNum = ViewBindings.findChildViewById(rootView, id);
            if (imageNum == null) {
                break missingId;
            }

            id = R.id.vp_bigImages;
            // Last of the seventeen lookups, so a layout missing only the pager is detected after
            // all other views were found.
            ViewPager bigImagePager = ViewBindings.findChildViewById(rootView, id);
            if (bigImagePager == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; with another top element it throws
            // ClassCastException even though every child was found.
            return new ActivityCopywritingImgCheckBinding((RelativeLayout) rootView, buttonGroup,
                    downloadIcon, downloadNum, backListIcon, downloadLayout, retransLayout,
                    saveLayout, thumbLayout, retransIcon, retransNum, saveIcon, saveNum, shareBtn,
                    thumbIcon, thumbNum, imageNum, bigImagePager);
        }
        // Resolves the failed id to its full resource name, of the form package:id/entry, e.g.
        // ending in id/ll_save when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers see a missing view when the binding is
        // created, not at first field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
