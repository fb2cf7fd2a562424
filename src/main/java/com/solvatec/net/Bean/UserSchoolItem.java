/*
 * Carries the one school string that a change returns.
 */
package com.solvatec.net.Bean;

/**
 * The school after a change.
 */
public class UserSchoolItem {
    private String school;

    public String getSchool() {
        return school;
    }
}
