package com.belvitix.tsc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.LoginActivity;
import com.brameza.core.tools.LiveDataBus;
import com.solvatec.net.ApiRequests;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat's answers reach the app through its wxapi activities: only a success goes out on the bus
 * (sign-in code, share, payment), so a cancelled or failed answer changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {
    @Rule
    public final TestApp app = new TestApp();

    private static List<String> listen(String key) {
        List<String> values = new ArrayList<>();
        LiveDataBus.get().with(key, String.class).observeForever(values::add);
        return values;
    }

    private void answer(Class<? extends WXEntryActivity> entry, BaseResp resp, int errCode) {
        WXEntryActivity activity = app.start(entry, new Intent());
        resp.errCode = errCode;
        activity.onResp(resp);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInAndShareAnswersArePostedOnlyOnSuccess() {
        List<String> codes = listen("WX_CODE");
        List<String> shares = listen("WX_SHARE");
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.code = "denied";
        answer(WXEntryActivity.class, denied, BaseResp.ErrCode.ERR_AUTH_DENIED);
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = "code-1";
        answer(WXEntryActivity.class, granted, BaseResp.ErrCode.ERR_OK);
        answer(WXEntryActivity.class, new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL);
        answer(WXEntryActivity.class, new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_OK);
        assertEquals(List.of("code-1"), codes);
        assertEquals(1, shares.size());
    }

    @Test
    public void onlyWeChatsPaymentSuccessCountsAsPaid() {
        List<String> paid = listen("BaseResp_Success");
        answer(WXPayEntryActivity.class, new PayResp(), BaseResp.ErrCode.ERR_COMM);
        answer(WXPayEntryActivity.class, new PayResp(), BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(paid.isEmpty());
        answer(WXPayEntryActivity.class, new PayResp(), BaseResp.ErrCode.ERR_OK);
        assertEquals(1, paid.size());
    }

    @Test
    public void aWeChatUserGrantedVipSeesItOnTheMineTab() throws Exception {
        Activity splash = app.launch();
        TestApp.showingDialog().findViewById(R.id.agreen).performClick();
        TestApp.await("the splash to move on", splash::isFinishing);
        LoginActivity login = app.follow(LoginActivity.class);
        login.findViewById(R.id.viewLogin).performClick();
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = "code-from-wechat";
        answer(WXEntryActivity.class, granted, BaseResp.ErrCode.ERR_OK);
        TestApp.await("the WeChat sign-in", login::isFinishing);
        // a WeChat account has no account name: the grant names it by its id
        int id = TestApp.reply(ApiRequests.getUserInfo(TestApp.token(), 0)).getData().getId();
        app.backend.grantVip(String.valueOf(id), "至尊会员", "年度会员", "2099-01-01 00:00:00");
        View mine = TestApp.tab(app.follow(MainActivity.class), 3);
        TestApp.await("the membership on the mine tab", () -> TestApp.texts(mine).contains("至尊年度会员"));
    }
}
