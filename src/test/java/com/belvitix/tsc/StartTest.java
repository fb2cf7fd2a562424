package com.belvitix.tsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvitix.tsc.activity.LoginActivity;
import com.belvitix.tsc.activity.SplashActivity;
import com.belvitix.tsc.activity.ZhangHaoActivity;
import com.belvitix.tsc.activity.setting.AgreementActivity;
import com.belvitix.tsc.tools.SpUtil;
import com.belvitix.tsc.wxapi.WXEntryActivity;
import com.belvitix.video.base.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as a new user meets it, against the local backend: consent, sign-in by
 * account or WeChat, and a second start that goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() throws Exception {
        AppFlow.useLocalBackend();
    }

    @After
    public void close() {
        AppFlow.closeAll();
    }

    /** Launcher, consent dialog, agree: the deferred SDKs start and the login screen follows. */
    private LoginActivity agreeAndReachLogin() throws Exception {
        Activity splash = AppFlow.launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog consent = AppFlow.showingDialog();
        assertNotNull("the first start asks for consent", consent);
        assertTrue(AppFlow.texts(consent.getWindow().getDecorView()).toString().contains("《隐私政策》"));
        assertNull(App.Companion.getInstance().getMWxApi());

        consent.findViewById(R.id.agreen).performClick();
        assertFalse(SpUtil.get("FIRST_COME_APP", true));
        assertNotNull(App.Companion.getInstance().getMWxApi());
        // the ad stand-in has no ad; the splash stays its minimum time, then moves on
        AppFlow.await("the splash to move on", splash::isFinishing);
        return AppFlow.follow(LoginActivity.class);
    }

    private MainActivity accountLogin(LoginActivity login, String account, String password) throws Exception {
        login.findViewById(R.id.viewLoginzh).performClick();
        ZhangHaoActivity form = AppFlow.follow(ZhangHaoActivity.class);
        ((EditText) form.findViewById(R.id.viewFeed)).setText(account);
        ((EditText) form.findViewById(R.id.viewFeedmm)).setText(password);
        form.findViewById(R.id.viewSubmit).performClick();
        AppFlow.await("the sign-in answer", () -> form.isFinishing() || ShadowToast.showedToast("登录失败3"));
        return form.isFinishing() ? AppFlow.follow(MainActivity.class) : null;
    }

    @Test
    public void firstStartAsksConsentAndAccountLoginReachesMainScreenThenSecondStartGoesStraightThere() throws Exception {
        MainActivity main = accountLogin(agreeAndReachLogin(), "demo", "demo123");
        assertNotNull(main);
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.mViewPager)).getAdapter().getCount());
        assertFalse(SpUtil.getString("TAG_TOKEN", "").isEmpty());
        assertEquals("UserIsLogin", SpUtil.getString("LoginSatus", ""));

        // second start: no consent, the stored sign-in leads to the main screen
        Activity splash = AppFlow.launch();
        assertNull(AppFlow.showingDialog());
        AppFlow.await("the splash to move on", splash::isFinishing);
        AppFlow.follow(MainActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStays() throws Exception {
        LoginActivity login = agreeAndReachLogin();
        assertNull(accountLogin(login, "demo", "wrong"));
        AppFlow.run(2000);
        assertNull(AppFlow.nextStarted());
        assertEquals("UserNotLogin", SpUtil.get("LoginSatus", "UserNotLogin"));
    }

    @Test
    public void disagreeingLeavesTheApp() throws Exception {
        Activity splash = AppFlow.launch();
        AppFlow.showingDialog().findViewById(R.id.unagreen).performClick();
        assertTrue(splash.isFinishing());
        AppFlow.run(2500);
        assertNull(AppFlow.nextStarted());
        assertTrue(SpUtil.get("FIRST_COME_APP", true));
    }

    @Test
    public void weChatSignInWithTheCodeWeChatAnswersReachesMainScreen() throws Exception {
        LoginActivity login = agreeAndReachLogin();
        login.findViewById(R.id.viewLogin).performClick();
        // no WeChat app here: the app says so, and WeChat's answer is played below
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "code-from-wechat";
        resp.state = "diandi_wx_login";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());

        AppFlow.await("the WeChat sign-in", login::isFinishing);
        AppFlow.follow(MainActivity.class);
        assertFalse(SpUtil.getString("TAG_TOKEN", "").isEmpty());
    }

    @Test
    public void consentLinkOpensTheAgreementFromTheBackend() throws Exception {
        AppFlow.launch();
        TextView text = AppFlow.showingDialog().findViewById(R.id.tv_ys);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        AgreementActivity page = AppFlow.follow(AgreementActivity.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.viewTitle)).getText().toString());
        WebView web = page.findViewById(R.id.viewWebs);
        AppFlow.await("the agreement text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("不会出售给他人"));
    }
}
