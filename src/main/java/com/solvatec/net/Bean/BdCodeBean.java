/*
 * Read-only holder of one download URL, with no setter.
 */
package com.solvatec.net.Bean;

/**
 * Where the app can be downloaded; drawn as a QR code on share cards.
 */
public class BdCodeBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
