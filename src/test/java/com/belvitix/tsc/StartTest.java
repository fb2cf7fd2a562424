/*
 * Drives the start screens against the local backend with real clicks and checks the state they
 * leave behind: the consent dialog, the SpUtil flags, the stored token, and whether the WeChat API
 * object exists yet. agreeAndReachLogin is the shared opening of the login tests: launch, agree,
 * wait for the splash to finish, then follow to LoginActivity. With no WeChat app present,
 * WeChat's answer is delivered by starting WXEntryActivity and calling onResp directly.
 */
package com.belvitix.tsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as a new user meets it, against the local backend: consent, sign-in by
 * account or WeChat, and a second start that goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void firstStartAsksConsentAndAccountLoginReachesMainScreenThenSecondStartGoesStraightThere() throws Exception {
        Activity splash = app.launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog consent = TestApp.showingDialog();
        assertNotNull("the first start asks for consent", consent);
        assertTrue(TestApp.texts(consent.getWindow().getDecorView()).toString().contains("《隐私政策》"));
        // Before consent, the app has not created its WeChat API object.
        assertNull(App.Companion.getInstance().getMWxApi());
        // Destroys the splash before signIn launches a new one, so the two starts do not share a
        // screen.
        app.closeAll();

        // signIn agrees to the consent if the dialog shows again.
        MainActivity main = app.signIn("demo", "demo123");
        // Agreeing cleared the first-start flag; the default true applies only when the key is
        // unset.
        assertFalse(SpUtil.get("FIRST_COME_APP", true));
        assertNotNull(App.Companion.getInstance().getMWxApi());
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.mViewPager)).getAdapter().getCount());
        assertFalse(TestApp.token().isEmpty());
        // The app's own key and value spellings, compared literally.
        assertEquals("UserIsLogin", SpUtil.getString("LoginSatus", ""));

        // second start: no consent, the stored sign-in leads to the main screen
        splash = app.launch();
        // The earlier consent dialog was dismissed, and showingDialog counts only a dialog still
        // showing, so null means no new consent opened.
        assertNull(TestApp.showingDialog());
        TestApp.await("the splash to move on", splash::isFinishing);
        app.follow(MainActivity.class);
    }

    /** Launcher, consent dialog, agree: the login screen follows. */
    private LoginActivity agreeAndReachLogin() throws Exception {
        Activity splash = app.launch();
        // agreen is the consent dialog's agree button.
        TestApp.showingDialog().findViewById(R.id.agreen).performClick();
        TestApp.await("the splash to move on", splash::isFinishing);
        return app.follow(LoginActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStays() throws Exception {
        agreeAndReachLogin().findViewById(R.id.viewLoginzh).performClick();
        ZhangHaoActivity form = app.follow(ZhangHaoActivity.class);
        ((EditText) form.findViewById(R.id.viewFeed)).setText("demo");
        ((EditText) form.findViewById(R.id.viewFeedmm)).setText("wrong");
        form.findViewById(R.id.viewSubmit).performClick();
        // The toast text is compared literally, as the app shows it after the backend refuses the
        // password.
        TestApp.await("the refusal", () -> ShadowToast.showedToast("登录失败3"));
        // Two more seconds of app time, so any delayed close or screen change would have happened
        // by now.
        TestApp.run(2000);
        assertFalse(form.isFinishing());
        assertNull(TestApp.nextStarted());
        // The default "UserNotLogin" makes an unset key count as signed out.
        assertEquals("UserNotLogin", SpUtil.get("LoginSatus", "UserNotLogin"));
    }

    @Test
    public void disagreeingLeavesTheApp() throws Exception {
        Activity splash = app.launch();
        TestApp.showingDialog().findViewById(R.id.unagreen).performClick();
        // Checked without waiting: the disagree click finishes the splash at once.
        assertTrue(splash.isFinishing());
        TestApp.run(2500);
        assertNull(TestApp.nextStarted());
        // Disagreeing does not clear the first-start flag.
        assertTrue(SpUtil.get("FIRST_COME_APP", true));
    }

    @Test
    public void weChatSignInWithTheCodeWeChatAnswersReachesMainScreen() throws Exception {
        LoginActivity login = agreeAndReachLogin();
        // viewLogin is the WeChat button on the login screen, as the toast below shows.
        login.findViewById(R.id.viewLogin).performClick();
        // no WeChat app here: the app says so, and WeChat's answer is played below
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());

        // Started directly with an empty intent, the way WeChat would start it with its answer.
        WXEntryActivity entry = app.start(WXEntryActivity.class, new Intent());
        SendAuth.Resp resp = new SendAuth.Resp();
        // An errCode of 0 is the WeChat SDK's success code.
        resp.errCode = 0;
        resp.code = "code-from-wechat";
        resp.state = "diandi_wx_login";
        // Calls the handler that WeChat's SDK would call with the answer.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());

        // The login screen finishes once the backend has exchanged the code for a sign-in.
        TestApp.await("the WeChat sign-in", login::isFinishing);
        app.follow(MainActivity.class);
        assertFalse(TestApp.token().isEmpty());
    }

    @Test
    public void consentLinkOpensTheAgreementFromTheBackend() throws Exception {
        app.launch();
        TextView text = TestApp.showingDialog().findViewById(R.id.tv_ys);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The consent text holds two clickable spans; the second opens the privacy policy, as the
        // title checked below shows.
        assertEquals(2, links.length);
        links[1].onClick(text);
        AgreementActivity page = app.follow(AgreementActivity.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.viewTitle)).getText().toString());
        WebView web = page.findViewById(R.id.viewWebs);
        // The agreement arrives as HTML data through loadDataWithBaseURL, which the shadow
        // records, rather than as a loaded URL.
        TestApp.await("the agreement text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("不会出售给他人"));
    }
}
