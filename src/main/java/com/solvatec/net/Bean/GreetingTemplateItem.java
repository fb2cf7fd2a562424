/*
 * Describes one card template, either as received from the backend or as built in the app by
 * local, which fills only the key and the image URIs.
 */
package com.solvatec.net.Bean;

/**
 * A greeting-card template: its images, key, category and default text.
 */
public class GreetingTemplateItem {
    private int id;
    private String uri_smallimage;
    private String uri_bigimage;
    private String uri_bg;
    private int tpl_key;
    private String cate_id;
    private String default_content;

    /** A cell the app makes itself: a background colour by its key bits, a picture by its URI, or the album cell. */
    public static GreetingTemplateItem local(int tplKey, String uri) {
        // The no-argument constructor leaves id at 0 and uri_bg, cate_id and default_content null,
        // so code handling a local cell must not rely on them.
        GreetingTemplateItem item = new GreetingTemplateItem();
        item.tpl_key = tplKey;
        // One URI serves as both the small and the big image, so a local cell shows the same
        // picture at every size.
        item.uri_smallimage = uri;
        item.uri_bigimage = uri;
        return item;
    }

    public int getId() {
        return id;
    }

    public String getUri_smallimage() {
        return uri_smallimage;
    }

    public String getUri_bigimage() {
        return uri_bigimage;
    }

    public String getUri_bg() {
        return uri_bg;
    }

    public int getTpl_key() {
        return tpl_key;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getDefault_content() {
        return default_content;
    }
}
