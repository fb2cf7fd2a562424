/*
 * Holds both payment shapes in one class: the WeChat request fields for one path, and info alone
 * for the other. The fields of whichever path does not apply stay null or zero.
 */
package com.solvatec.net.Bean;

import com.google.gson.annotations.SerializedName;

/**
 * What a payment client needs to pay an order: the WeChat Pay request fields, or for Alipay the order string
 * (info).
 */
public class wxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword and cannot name a field, so Gson's annotation maps the JSON key
     * package onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private long timestamp;
    private String sign;
    private String info;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getInfo() {
        return info;
    }
}
