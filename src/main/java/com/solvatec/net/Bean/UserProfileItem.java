/*
 * Holds the editable profile fields. It has the same text fields as UserBeanItem plus avatar_id
 * and uri, but lacks id and the VIP list. All ten fields are read-only here. The result of a
 * single-field change comes back in its own type, such as UserNicknameItem or UserSchoolItem.
 */
package com.solvatec.net.Bean;

/**
 * The editable profile of the signed-in user.
 */
public class UserProfileItem {
    private String avatar;
    private int avatar_id;
    private String uri;
    private String nickname;
    private String header_bg;
    private String self_intro;
    private String sex;
    private String birthday;
    private String area;
    private String school;

    public String getAvatar() {
        return avatar;
    }

    public int getAvatar_id() {
        return avatar_id;
    }

    public String getUri() {
        return uri;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeader_bg() {
        return header_bg;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getArea() {
        return area;
    }

    public String getSchool() {
        return school;
    }
}
