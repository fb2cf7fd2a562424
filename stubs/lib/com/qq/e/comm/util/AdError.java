// Stand-in for the Tencent GDT ad SDK's error (no registry serves it): the reason an ad request gives no ad.
package com.qq.e.comm.util;

public class AdError {
    /** What every request of this stand-in answers: there is no ad to serve. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static AdError noAd() {
        return new AdError(NO_AD, "no ad: the ad SDK is not part of this build");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
