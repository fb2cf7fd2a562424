/*
 * Turns the activity_copywriting_details layout into one object holding typed, final references to
 * its views. Both inflate overloads end in bind. bind finds fifteen required views below the root
 * by id and passes them with the root to the private constructor, so every instance holds a full
 * set of non-null views. No field changes after construction and instances share no state. If a
 * required view is absent, bind throws a NullPointerException that names the first missing id
 * instead of returning a partial binding.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.belvitix.tsc.view.ProgressButton;

/**
 * @description: 详情
 */
public final class ActivityCopywritingDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts rootView to CoordinatorLayout, so a layout whose top
     * element is another type fails there with a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final ImageView albumBtn;

    @NonNull
    public final RelativeLayout albumLayout;

    @NonNull
    public final LinearLayout buttonGroup;

    @NonNull
    public final Button copyTitle;

    @NonNull
    public final TextView detailThumb;

    @NonNull
    public final TextView hdbottom;

    @NonNull
    public final RelativeLayout imBack;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final RelativeLayout shareLayout;

    @NonNull
    public final ImageView thumbBtn;

    @NonNull
    public final RelativeLayout thumbLayout;

    @NonNull
    public final LinearLayout titleLinearLayout;

    @NonNull
    public final RecyclerView viewRecyclerView;

    /**
     * Looked up under R.id.viewSave_, not viewSave, so renaming that id in the layout must be
     * matched in bind.
     */
    @NonNull
    public final ProgressButton viewSave;

    @NonNull
    public final TextView viewTitle;

    private ActivityCopywritingDetailsBinding(@NonNull CoordinatorLayout rootView,
                                              @NonNull ImageView albumBtn, @NonNull RelativeLayout albumLayout,
                                              @NonNull LinearLayout buttonGroup, @NonNull Button copyTitle,
                                              @NonNull TextView detailThumb, @NonNull TextView hdbottom,
                                              @NonNull RelativeLayout imBack, @NonNull ImageView shareBtn,
                                              @NonNull RelativeLayout shareLayout, @NonNull ImageView thumbBtn,
                                              @NonNull RelativeLayout thumbLayout,
                                              @NonNull LinearLayout titleLinearLayout,
                                              @NonNull RecyclerView viewRecyclerView,
                                              @NonNull ProgressButton viewSave, @NonNull TextView viewTitle) {
        this.root = rootView;
        this.albumBtn = albumBtn;
        this.albumLayout = albumLayout;
        this.buttonGroup = buttonGroup;
        this.copyTitle = copyTitle;
        this.detailThumb = detailThumb;
        this.hdbottom = hdbottom;
        this.imBack = imBack;
        this.shareBtn = shareBtn;
        this.shareLayout = shareLayout;
        this.thumbBtn = thumbBtn;
        this.thumbLayout = thumbLayout;
        this.titleLinearLayout = titleLinearLayout;
        this.viewRecyclerView = viewRecyclerView;
        this.viewSave = viewSave;
        this.viewTitle = viewTitle;
    }

    /**
     * Returns the root exactly as passed to the constructor, typed as CoordinatorLayout so callers
     * need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCopywritingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no parent is available to build the root's layout params,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCopywritingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflate(..., true) would return the parent instead of
        // the new root, and bind must receive the new root. The parent still lets the inflater
        // create matching layout params.
        View root = inflater.inflate(R.layout.activity_copywriting_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; with a null parent this
            // call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCopywritingDetailsBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // The label and the String declared after the block share the name missingId without
        // clashing, because Java keeps labels apart from variables; each break skips the return
        // and lands on the lines after the block.
        missingId:
        {
            id = R.id.albumBtn;
            // findChildViewById searches the views below rootView, not rootView itself. Its
            // generic result is cast to ImageView on assignment, so a view with this id but
            // another class throws ClassCastException instead of breaking out.
            ImageView albumBtn = ViewBindings.findChildViewById(rootView, id);
            if (albumBtn == null) {
                break missingId;
            }

            // The check order decides which id is reported: if albumBtn exists but albumLayout and
            // viewTitle are both missing, id still holds R.id.albumLayout when the block is left,
            // and only that name appears in the message.
            id = R.id.albumLayout;
            RelativeLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
            if (albumLayout == null) {
                break missingId;
            }

            id = R.id.buttonGroup;
            LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = R.id.copyTitle;
            Button copyTitle = ViewBindings.findChildViewById(rootView, id);
            if (copyTitle == null) {
                break missingId;
            }

            id = R.id.detailThumb;
            TextView detailThumb = ViewBindings.findChildViewById(rootView, id);
            if (detailThumb == null) {
                break missingId;
            }

            id = R.id.hdbottom;
            TextView hdbottom = ViewBindings.findChildViewById(rootView, id);
            if (hdbottom == null) {
                break missingId;
            }

            id = R.id.imBack;
            RelativeLayout imBack = ViewBindings.findChildViewById(rootView, id);
            if (imBack == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.thumbBtn;
            ImageView thumbBtn = ViewBindings.findChildViewById(rootView, id);
            if (thumbBtn == null) {
                break missingId;
            }

            id = R.id.thumbLayout;
            RelativeLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
            if (thumbLayout == null) {
                break missingId;
            }

            id = R.id.titleLinearLayout;
            LinearLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLinearLayout == null) {
                break missingId;
            }

            id = R.id.viewRecyclerView;
            RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (viewRecyclerView == null) {
                break missingId;
            }

            id = R.id.viewSave_;
            ProgressButton viewSave = ViewBindings.findChildViewById(rootView, id);
            if (viewSave == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. Arguments must follow the
            // constructor's parameter order; four of them are RelativeLayouts, so swapping two
            // would still compile but bind the wrong views.
            return new ActivityCopywritingDetailsBinding((CoordinatorLayout) rootView, albumBtn,
                    albumLayout, buttonGroup, copyTitle, detailThumb, hdbottom, imBack, shareBtn,
                    shareLayout, thumbBtn, thumbLayout, titleLinearLayout, viewRecyclerView,
                    viewSave, viewTitle);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry; if only
        // the save button is missing, the name ends in id/viewSave_.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a caller catching only other exception types will
        // not intercept a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
