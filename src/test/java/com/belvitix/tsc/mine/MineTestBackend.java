package com.belvitix.tsc.mine;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The local backend for the mine-tab tests, a login stored the way the login screens store it, and waiting. */
final class MineTestBackend {
    final BackendServer server;

    MineTestBackend() throws Exception {
        server = new BackendServer().start();
        ApiRequests.setBaseUrl(server.baseUrl());
    }

    void stop() {
        server.stop();
        ApiRequests.setBaseUrl(null);
    }

    /** Logs in through ApiRequests.login2 and keeps token, nickname, avatar, VIP list and status. */
    static String login(String account, String password) {
        LoginBean bean = await(ApiRequests.login2(account, password)).getData();
        SpUtil.putString("TAG_TOKEN", bean.getToken());
        SpUtil.putString("USER_NICKNAME", bean.getNickname());
        SpUtil.putString("USER_AVATAR", bean.getAvatar() == null ? "" : bean.getAvatar());
        if (bean.getVipList() != null && !bean.getVipList().isEmpty()) {
            SpUtil.putList("USER_VIP_INFO", bean.getVipList());
            SpUtil.putString("LoginSatus", VipUtils.getLoginStatus());
        } else {
            SpUtil.remove(null, "USER_VIP_INFO");
            SpUtil.putString("LoginSatus", "UserIsLogin");
        }
        return bean.getToken();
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

    /** Runs the main looper until the condition holds (the backend answers on its own threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("waited 10 s for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
