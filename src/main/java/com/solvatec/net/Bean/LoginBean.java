package com.solvatec.net.Bean;

import java.util.List;

/**
 * A signed-in account: its token, id, name, avatar and VIP levels.
 */
public class LoginBean {
    private String token;
    private int user_id;
    private String nickname;
    private String avatar;
    private List<VipInfoItem> vipList;

    public String getToken() {
        return token;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<VipInfoItem> getVipList() {
        return vipList;
    }
}
