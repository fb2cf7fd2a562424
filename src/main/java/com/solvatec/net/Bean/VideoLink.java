/*
 * Holds the description, video URL and image URL of one video. It also has a selection flag that
 * starts false and changes only through setSelect.
 */
package com.solvatec.net.Bean;

/**
 * A video extracted from a share link.
 */
public class VideoLink {
    private String desc;
    private String video_url;
    private String img_url;
    private boolean isSelect;

    public String getDesc() {
        return desc;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /** Whether the user picked it in a list (set by the app, not the server). */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
