/*
 * Gives typed access to the views of the activity_copywriting_img layout through fourteen final
 * fields and a CoordinatorLayout root. Both inflate overloads end in bind. bind finds each
 * required view below the root in a fixed id order and builds the binding through the private
 * constructor only after all of them are found. Control never returns a binding with a null view:
 * the first failed lookup leaves the labelled block and bind throws a NullPointerException
 * carrying that view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.tsc.R;

/**
 * @description: 图文详情
 */
public final class ActivityCopywritingImgBinding implements ViewBinding {
    /**
     * bind casts the layout's top view to CoordinatorLayout to fill this, so that element must
     * stay a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Filled from R.id.avesTxt; the field and id are spelled differently.
     */
    @NonNull
    public final TextView avesText;

    @NonNull
    public final LinearLayout buttonGroup;

    @NonNull
    public final TextView detailThumb;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final RelativeLayout imBack;

    @NonNull
    public final ImageView retransBtn;

    @NonNull
    public final LinearLayout retransLayout;

    @NonNull
    public final ImageView saveBtn;

    @NonNull
    public final LinearLayout saveLayout;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final ImageView thumbBtn;

    @NonNull
    public final LinearLayout thumbLayout;

    @NonNull
    public final ImageView viewDownload;

    @NonNull
    public final RecyclerView viewRecyclerView;

    /**
     * Private, so bind is the only way to build one. Several neighbouring parameters share a type,
     * such as saveBtn and shareBtn or retransLayout and saveLayout, so an argument swap in bind
     * would compile but bind the wrong views.
     */
    private ActivityCopywritingImgBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull TextView avesText, @NonNull LinearLayout buttonGroup,
                                          @NonNull TextView detailThumb, @NonNull LinearLayout downloadLayout,
                                          @NonNull RelativeLayout imBack, @NonNull ImageView retransBtn,
                                          @NonNull LinearLayout retransLayout,
                                          @NonNull ImageView saveBtn, @NonNull LinearLayout saveLayout,
                                          @NonNull ImageView shareBtn, @NonNull ImageView thumbBtn,
                                          @NonNull LinearLayout thumbLayout,
                                          @NonNull ImageView viewDownload,
                                          @NonNull RecyclerView viewRecyclerView) {
        this.root = rootView;
        this.avesText = avesText;
        this.buttonGroup = buttonGroup;
        this.detailThumb = detailThumb;
        this.downloadLayout = downloadLayout;
        this.imBack = imBack;
        this.retransBtn = retransBtn;
        this.retransLayout = retransLayout;
        this.saveBtn = saveBtn;
        this.saveLayout = saveLayout;
        this.shareBtn = shareBtn;
        this.thumbBtn = thumbBtn;
        this.thumbLayout = thumbLayout;
        this.viewDownload = viewDownload;
        this.viewRecyclerView = viewRecyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCopywritingImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root gets no layout params from a container
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCopywritingImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the layout's own root, which
        // bind expects; a true flag would make the inflater return parent instead.
        View root = inflater.inflate(R.layout.activity_copywriting_img, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCopywritingImgBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // Any break from this block skips the constructor call and falls through to the error path
        // after it, with id still set to the view that failed.
        missingId:
        {
            id = R.id.avesTxt;
            // The lookup covers only views below rootView. The result is cast to TextView on
            // assignment, so a view with this id but a non-TextView class throws
            // ClassCastException rather than counting as missing.
            TextView avesText = ViewBindings.findChildViewById(rootView, id);
            if (avesText == null) {
                break missingId;
            }

            // Lookup order follows the ids alphabetically and matches the constructor's parameter
            // order.
            id = R.id.buttonGroup;
            LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = R.id.detailThumb;
            TextView detailThumb = ViewBindings.findChildViewById(rootView, id);
            if (detailThumb == null) {
                break missingId;
            }

            id = R.id.downloadLayout;
            LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }

            id = R.id.imBack;
            RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
            if (imBack == null) {
                break missingId;
            }

            id = R.id.retransBtn;
            ImageView retransBtn = ViewBindings.findChildViewById(rootView, id);
            if (retransBtn == null) {
                break missingId;
            }

            id = R.id.retransLayout;
            LinearLayout retransLayout = ViewBindings.findChildViewById(rootView, id);
            if (retransLayout == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.saveLayout;
            LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveLayout == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.thumbBtn;
            ImageView thumbBtn = ViewBindings.findChildViewById(rootView, id);
            if (thumbBtn == null) {
                break missingId;
            }

            id = R.id.thumbLayout;
            LinearLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
            if (thumbLayout == null) {
                break missingId;
            }

            id = R.id.viewDownload;
            ImageView viewDownload = ViewBindings.findChildViewById(rootView, id);
            if (viewDownload == null) {
                break missingId;
            }

            // Last lookup: if only this view is missing, thirteen lookups succeed first and id =
            // R.id.viewRecyclerView is the one reported.
            id = R.id.viewRecyclerView;
            RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (viewRecyclerView == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null, which is what makes the
            // @NonNull field annotations hold.
            return new ActivityCopywritingImgBinding((CoordinatorLayout) rootView, avesText,
                    buttonGroup, detailThumb, downloadLayout, imBack, retransBtn, retransLayout,
                    saveBtn, saveLayout, shareBtn, thumbBtn, thumbLayout, viewDownload,
                    viewRecyclerView);
        }
        // Gives the full resource name of the failed id, of the form package:id/entry, e.g. ending
        // in id/avesTxt when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a layout that lacks a required view fails at bind
        // time rather than later at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
