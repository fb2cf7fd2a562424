/*
 * Three strings read as given: vip_type, levelname and expire. Nothing here parses expire, so
 * comparing it with a date falls to the caller.
 */
package com.solvatec.net.Bean;

/**
 * One VIP level the user holds and when it expires.
 */
public class VipInfoItem {
    private String vip_type;
    private String levelname;
    private String expire;

    public String getVip_type() {
        return vip_type;
    }

    public String getLevelname() {
        return levelname;
    }

    public String getExpire() {
        return expire;
    }
}
