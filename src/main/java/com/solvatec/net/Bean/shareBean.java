/*
 * Carries four share strings, each read through its own getter. Any one that is not set reads
 * null, so a share missing a title or image has to be handled by the caller.
 */
package com.solvatec.net.Bean;

/**
 * What sharing the app sends: link, title, intro and image.
 */
public class shareBean {
    private String app_share_link;
    private String app_share_title;
    private String app_share_intro;
    private String app_share_image;

    public String getApp_share_link() {
        return app_share_link;
    }

    public String getApp_share_title() {
        return app_share_title;
    }

    public String getApp_share_intro() {
        return app_share_intro;
    }

    public String getApp_share_image() {
        return app_share_image;
    }
}
