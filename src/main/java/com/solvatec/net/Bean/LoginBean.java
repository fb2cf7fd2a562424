/*
 * Carries the account data a sign-in reply returns. The VIP levels use the same VipInfoItem list
 * that UserBeanItem holds, and nothing in this class sets a field.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * A signed-in account: its token, name, avatar and VIP levels.
 */
public class LoginBean {
    private String token;
    private String nickname;
    private String avatar;
    private List<VipInfoItem> vipList;

    public String getToken() {
        return token;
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
