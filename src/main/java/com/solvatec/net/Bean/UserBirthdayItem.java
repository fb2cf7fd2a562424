/*
 * Carries the one birthday string that a change returns, unparsed.
 */
package com.solvatec.net.Bean;

/**
 * The birthday after a change.
 */
public class UserBirthdayItem {
    private String birthday;

    public String getBirthday() {
        return birthday;
    }
}
