package com.belvitix.tsc.copywriting;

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

import java.util.function.BooleanSupplier;

/** The local backend for the copywriting tests, a login kept the way the login screens keep it, and waiting. */
final class CopyTestBackend {
    final BackendServer server;

    CopyTestBackend() throws Exception {
        server = new BackendServer().start();
        ApiRequests.setBaseUrl(server.baseUrl());
    }

    void stop() {
        server.stop();
        ApiRequests.setBaseUrl(null);
    }

    /** Logs in through ApiRequests.login2 and keeps what the login screen keeps: token, nickname, avatar, VIP list and status. */
    String login(String account, String password) {
        LoginBean bean = await(ApiRequests.login2(account, password)).getData();
        SpUtil.put("TAG_TOKEN", bean.getToken());
        SpUtil.put("USER_NICKNAME", bean.getNickname());
        SpUtil.put("USER_AVATAR", bean.getAvatar());
        SpUtil.INSTANCE.putList("USER_VIP_INFO", bean.getVipList());
        SpUtil.put("LoginSatus", bean.getVipList() == null || bean.getVipList().isEmpty()
                ? "UserIsLogin" : VipUtils.getLoginStatus());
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
            shadowOf(Looper.getMainLooper()).idle();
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
