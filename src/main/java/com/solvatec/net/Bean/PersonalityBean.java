/*
 * Holds three on/off flags read through boolean getters. A flag that is never set reads false, the
 * Java default for an unset boolean.
 */
package com.solvatec.net.Bean;

/**
 * The user's personalisation switches (settings): personalised ads, personalised content, search history.
 */
public class PersonalityBean {
    private boolean ad_personal;
    private boolean content_personal;
    private boolean search_record;

    public boolean isAd_personal() {
        return ad_personal;
    }

    public boolean isContent_personal() {
        return content_personal;
    }

    public boolean isSearch_record() {
        return search_record;
    }
}
