/*
 * Sends a request through ApiService.followLinkman2 with the token stored under TAG_TOKEN (an
 * empty string when none is stored), the linkman id and a delta of +1 or -1. Success and failure
 * callbacks are both empty, so the outcome is ignored. The context must be a LifecycleOwner,
 * otherwise the cast throws ClassCastException.
 */
package com.belvitix.tsc.tools;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.solvatec.net.ApiService;
import com.solvatec.net.net.ApiObserver;
import com.solvatec.net.net.Response;

public class CountRequestHelper {
    public static void incrementCount(Context context, int linkmanId) {
        ApiService.followLinkman2(SpUtils.getString("TAG_TOKEN", ""), linkmanId, 1).observe(
                (LifecycleOwner) context, new ApiObserver<Boolean>() {
                    @Override
                    public void onSuccess(Response<Boolean> response) {
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                    }
                });
    }

    public static void decrementCount(Context context, int linkmanId) {
        ApiService.followLinkman2(SpUtils.getString("TAG_TOKEN", ""), linkmanId, -1).observe(
                (LifecycleOwner) context, new ApiObserver<Boolean>() {
                    @Override
                    public void onSuccess(Response<Boolean> response) {
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                    }
                });
    }
}
