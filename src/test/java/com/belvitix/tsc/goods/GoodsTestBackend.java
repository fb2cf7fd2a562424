package com.belvitix.tsc.goods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.belvitix.tsc.tools.SpUtil;
import com.belvitix.tsc.tools.VipUtils;
import com.solvatec.backend.BackendServer;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.LoginBean;
import com.solvatec.net.net.ApiObserver;
import com.solvatec.net.net.Response;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The local backend for the materials and tools tests, a login stored as the login screens store it, and waiting. */
final class GoodsTestBackend {
    final BackendServer server;

    GoodsTestBackend() throws Exception {
        server = new BackendServer().start();
        ApiRequests.setBaseUrl(server.baseUrl());
    }

    void stop() {
        server.stop();
        ApiRequests.setBaseUrl(null);
    }

    /** Logs in through ApiRequests.login2 and keeps token, VIP list and status as LoginActivity does. */
    String login(String account, String password) {
        LoginBean bean = await(ApiRequests.login2(account, password)).getData();
        SpUtil.put("TAG_TOKEN", bean.getToken());
        if (bean.getVipList() != null && !bean.getVipList().isEmpty()) {
            SpUtil.putList("USER_VIP_INFO", bean.getVipList());
            SpUtil.put("LoginSatus", VipUtils.getLoginStatus());
        } else {
            SpUtil.put("LoginSatus", "UserIsLogin");
        }
        return bean.getToken();
    }

    /** What a paid VIP order would give (the test's own call), then a fresh login to carry it. */
    String loginAsVip(String account, String password, String vipType, String levelName) {
        server.grantVip(account, vipType, levelName, "");
        return login(account, password);
    }

    /** The reply of one call (a refusal too: its code and msg). */
    static <T> Response<T> await(LiveData<Response<T>> call) {
        @SuppressWarnings("unchecked")
        Response<T>[] out = new Response[1];
        call.observeForever(new ApiObserver<T>() {
            @Override
            public void onSuccess(Response<T> response) {
                out[0] = response;
            }

            @Override
            public void onFailure(int code, String msg) {
                out[0] = new Response<>(code, msg, null);
            }
        });
        waitFor("an answer", () -> out[0] != null);
        return out[0];
    }

    /**
     * Runs the main looper, its clock keeping pace, until the condition holds (the backend, downloads and
     * FFmpeg answer on their own threads; the media scanner's answer may only come at its time-out).
     */
    static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("waited 20 s for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
