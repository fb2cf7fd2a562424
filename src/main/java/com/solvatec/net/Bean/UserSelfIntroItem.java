/*
 * Carries the one self_intro string that a change returns.
 */
package com.solvatec.net.Bean;

/**
 * The self-introduction after a change.
 */
public class UserSelfIntroItem {
    private String self_intro;

    public String getSelf_intro() {
        return self_intro;
    }
}
