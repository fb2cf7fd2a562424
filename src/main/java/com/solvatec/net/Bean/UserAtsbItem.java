/*
 * Holds one mentionable user: the id and nickname, and for the picture an avatar, a thumbnail, a
 * uri and the avatar_id number, all read-only here.
 */
package com.solvatec.net.Bean;

/**
 * A user that can be @-mentioned.
 */
public class UserAtsbItem {
    private int id;
    private String nickname;
    private String avatar;
    private String thumbnail;
    private String uri;
    private int avatar_id;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUri() {
        return uri;
    }

    public int getAvatar_id() {
        return avatar_id;
    }
}
