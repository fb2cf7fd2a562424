/*
 * Holds the user-centre profile as received: the id, text fields for nickname, intro, sex,
 * birthday, area and school, the avatar and header_bg strings, and the VIP list. Every field is
 * read-only here, and sex and birthday stay plain strings, so any formatting is the caller's. It
 * shares most fields with UserProfileItem, but adds id and vipList and lacks avatar_id and uri.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * The user centre: profile fields and VIP levels.
 */
public class UserBeanItem {
    private int id;
    private String nickname;
    private String self_intro;
    private String avatar;
    private String header_bg;
    private String sex;
    private String birthday;
    private String area;
    private String school;
    private List<VipInfoItem> vipList;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHeader_bg() {
        return header_bg;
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

    public List<VipInfoItem> getVipList() {
        return vipList;
    }
}
