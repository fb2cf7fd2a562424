/*
 * Stores the image URL list exactly as passed to the constructor, so later changes to that list
 * show through getVrs_image.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * The image set of a card: vrs_image lists the image URLs.
 */
public class ImgRes {
    private List<String> vrs_image;

    public ImgRes(List<String> vrs_image) {
        this.vrs_image = vrs_image;
    }

    public List<String> getVrs_image() {
        return vrs_image;
    }
}
