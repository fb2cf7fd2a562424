/*
 * Binds the activity_copywriting_images_add layout to seven typed view references plus its
 * CoordinatorLayout root. The inflate overloads create the layout and hand its root to bind. bind
 * finds each required view by id and only then calls the private constructor; a missing view ends
 * in a NullPointerException naming its id. Several fields are named differently from their ids, so
 * the id-to-field pairs in bind must be checked whenever the layout changes.
 */
package com.belvitix.tsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every field is final and set only by the private constructor, which bind calls once all lookups
 * succeed.
 */
public final class ActivityCopywritingImagesAddBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final RelativeLayout imAddCpyrtBack;

    /**
     * Filled from R.id.rv_CpyrtImage.
     */
    @NonNull
    public final RecyclerView cpyrtImageRecycler;

    /**
     * Filled from R.id.tv_cpyrtPublish.
     */
    @NonNull
    public final TextView cpyrtPublish;

    @NonNull
    public final TextView viewAdd;

    @NonNull
    public final TextView viewContent;

    /**
     * Filled from R.id.viewCpyrtPublish; it is a RelativeLayout and a different view from the
     * TextView cpyrtPublish.
     */
    @NonNull
    public final RelativeLayout cpyrtPublishLayout;

    @NonNull
    public final TextView viewTip;

    private ActivityCopywritingImagesAddBinding(@NonNull CoordinatorLayout rootView,
                                                @NonNull RelativeLayout imAddCpyrtBack,
                                                @NonNull RecyclerView cpyrtImageRecycler,
                                                @NonNull TextView cpyrtPublish,
                                                @NonNull TextView viewAdd, @NonNull TextView viewContent,
                                                @NonNull RelativeLayout cpyrtPublishLayout,
                                                @NonNull TextView viewTip) {
        this.root = rootView;
        this.imAddCpyrtBack = imAddCpyrtBack;
        this.cpyrtImageRecycler = cpyrtImageRecycler;
        this.cpyrtPublish = cpyrtPublish;
        this.viewAdd = viewAdd;
        this.viewContent = viewContent;
        this.cpyrtPublishLayout = cpyrtPublishLayout;
        this.viewTip = viewTip;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCopywritingImagesAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout params are not built from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCopywritingImagesAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the new root itself; with true it would
        // return parent, and bind would then treat parent as the root.
        View root = inflater.inflate(R.layout.activity_copywriting_images_add, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCopywritingImagesAddBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId:
        {
            id = R.id.imAddCpyrtBack;
            RelativeLayout imAddCpyrtBack = ViewBindings.findChildViewById(rootView, id);
            if (imAddCpyrtBack == null) {
                break missingId;
            }

            // Lookups run in the alphabetical order of the ids, not the order of the field names,
            // which is why rv_CpyrtImage comes second.
            id = R.id.rv_CpyrtImage;
            RecyclerView cpyrtImageRecycler = ViewBindings.findChildViewById(rootView, id);
            if (cpyrtImageRecycler == null) {
                break missingId;
            }

            id = R.id.tv_cpyrtPublish;
            TextView cpyrtPublish = ViewBindings.findChildViewById(rootView, id);
            if (cpyrtPublish == null) {
                break missingId;
            }

            id = R.id.viewAdd;
            TextView viewAdd = ViewBindings.findChildViewById(rootView, id);
            if (viewAdd == null) {
                break missingId;
            }

            id = R.id.viewContent;
            TextView viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.viewCpyrtPublish;
            RelativeLayout cpyrtPublishLayout = ViewBindings.findChildViewById(rootView, id);
            if (cpyrtPublishLayout == null) {
                break missingId;
            }

            id = R.id.viewTip;
            TextView viewTip = ViewBindings.findChildViewById(rootView, id);
            if (viewTip == null) {
                break missingId;
            }

            // The cast requires a CoordinatorLayout root; if the layout's top element were changed
            // to another class, it throws ClassCastException even after all seven lookups succeed.
            return new ActivityCopywritingImagesAddBinding((CoordinatorLayout) rootView, imAddCpyrtBack,
                    cpyrtImageRecycler, cpyrtPublish, viewAdd, viewContent, cpyrtPublishLayout,
                    viewTip);
        }
        // If only tv_cpyrtPublish is missing, imAddCpyrtBack and rv_CpyrtImage are found first and
        // id still holds R.id.tv_cpyrtPublish here, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
