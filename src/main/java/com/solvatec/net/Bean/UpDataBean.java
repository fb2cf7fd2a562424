/*
 * an_version is an int, so it can be compared numerically with an installed version code. an_desc
 * and an_download_link are passed through as plain text.
 */
package com.solvatec.net.Bean;

/**
 * The newest Android version: its version code, what changed and where to download it.
 */
public class UpDataBean {
    private int an_version;
    private String an_desc;
    private String an_download_link;

    public int getAn_version() {
        return an_version;
    }

    public String getAn_desc() {
        return an_desc;
    }

    public String getAn_download_link() {
        return an_download_link;
    }
}
