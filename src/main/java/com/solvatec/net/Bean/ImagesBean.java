/*
 * Keeps the full-size image URIs and their thumbnails as two separate lists. A caller that pairs
 * them by index depends on the reply giving both lists the same length.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * The images of one copywriting: full-size uris, thumbnails and the thumbnail size.
 */
public class ImagesBean {
    private List<String> uris;
    private List<String> thumbnails;
    /**
     * One width and height covers every thumbnail, not one size per image.
     */
    private int width;
    private int height;

    public List<String> getUris() {
        return uris;
    }

    public List<String> getThumbnails() {
        return thumbnails;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
