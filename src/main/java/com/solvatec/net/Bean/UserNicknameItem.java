/*
 * Carries the one nickname string that a change returns.
 */
package com.solvatec.net.Bean;

/**
 * The nickname after a change.
 */
public class UserNicknameItem {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
