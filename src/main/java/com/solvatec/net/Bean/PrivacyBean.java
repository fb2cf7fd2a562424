/*
 * Two boolean switches read through is-getters; each reads false until something sets it true.
 */
package com.solvatec.net.Bean;

/**
 * The user's privacy switches (settings): whether others may find the user in search, visit the user's page.
 */
public class PrivacyBean {
    private boolean searchme;
    private boolean visitme;

    public boolean isSearchme() {
        return searchme;
    }

    public boolean isVisitme() {
        return visitme;
    }
}
