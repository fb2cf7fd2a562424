// Stand-in for ImageSelector (com.donkingliang.imageselector; no registry serves it): the builder that
// opens the image picker, which returns the chosen paths under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.model.ImageModel;

import java.util.ArrayList;

public class ImageSelector {
    /** Result key: ArrayList<String> of the chosen image paths. */
    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    /** Reads the device's image list in the background, so the picker opens with it. */
    public static void preload(Context context) {
        Context app = context.getApplicationContext();
        new Thread(() -> ImageModel.loadImages(app), "image-preload").start();
    }

    public static class ImageSelectorBuilder {
        private boolean single;
        private int maxSelectCount;
        private ArrayList<String> selected;

        /** The real picker offers a camera tile; this one only picks existing images. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** The real picker can open a large preview; here a tap only (un)selects. */
        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        /** 0 means no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_SINGLE, single)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxSelectCount)
                    .putStringArrayListExtra(ImageSelectorActivity.EXTRA_SELECTED, selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
