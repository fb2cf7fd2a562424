/*
 * Drives the settings screen of a signed-in user through Robolectric against the TestApp rule.
 * Each test signs in and reaches SettingActivity through the static settings helper, which
 * SettingsSwitchesTest also reuses. It then taps a row and waits for the page, dialog, toast or
 * backend state that follows. Every check goes through TestApp.await, so it polls until its
 * condition holds rather than assuming the main looper has drained. The toast and dialog helpers
 * wait on ShadowToast's record of shown texts and on the dialog TestApp reports as showing.
 */
package com.belvitix.tsc.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.LoginActivity;
import com.belvitix.tsc.activity.SplashActivity;
import com.belvitix.tsc.activity.setting.AgreementActivity;
import com.belvitix.tsc.activity.setting.BanBenActivity;
import com.belvitix.tsc.activity.setting.SettingActivity;
import com.king.app.updater.service.DownloadService;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.net.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** From the program's start: settings pages, log out, account deletion, version check, customer service. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * A JUnit rule, so it is set up around every test; signIn, follow and the backend calls all go
     * through it.
     */
    @Rule
    public final TestApp app = new TestApp();

    /** The mine tab's settings button, as a signed-in user taps it. */
    static SettingActivity settings(TestApp app, MainActivity main) throws ClassNotFoundException {
        // Tab index 3 is the mine tab, as the await label names it. The settings button only
        // exists once that tab's view is built, hence the wait before the click.
        main.switchTab(3);
        TestApp.await("the mine tab", () -> main.findViewById(R.id.viewSetting) != null);
        main.findViewById(R.id.viewSetting).performClick();
        // follow returns the SettingActivity that the click started, so the caller can tap its
        // rows.
        return app.follow(SettingActivity.class);
    }

    private SettingActivity settings() throws ClassNotFoundException {
        // Signs in as the demo account; tests that need another account call the static form with
        // their own MainActivity.
        return settings(app, app.signIn("demo", "demo123"));
    }

    private static void toast(String text) {
        // showedToast looks at every toast shown so far, not only the latest, so a toast shown
        // afterwards does not hide this one.
        TestApp.await("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    private static Dialog dialog(int id) {
        // Waits until the showing dialog is the one holding the given view id, so a dialog still
        // open from an earlier step is not taken for the new one.
        TestApp.await("a dialog", () -> TestApp.showingDialog() != null && TestApp.showingDialog().findViewById(id) != null);
        return TestApp.showingDialog();
    }

    @Test
    public void agreementsAndAboutOpenFromSettings() throws Exception {
        SettingActivity setting = settings();
        setting.findViewById(R.id.viewFW).performClick();
        // The two rows open pages that share a title view; each page's title tells which text it
        // shows.
        assertEquals("服务协议", ((TextView) app.follow(AgreementActivity.class).findViewById(R.id.viewTitle)).getText().toString());
        setting.findViewById(R.id.viewBanben).performClick();
        assertEquals("文案", ((TextView) app.follow(BanBenActivity.class).findViewById(R.id.viewTitle)).getText().toString());
    }

    @Test
    public void theUpdateIsOfferedAndDownloadedOnlyWhenTheBackendsVersionIsNewer() throws Exception {
        SettingActivity setting = settings();
        setting.findViewById(R.id.viewBb).performClick(); // the app's 1 below the backend's 2
        // The first dialog is closed with its 关闭 word. assertNull then proves nothing stays
        // showing, so the second click must raise a fresh dialog.
        TestApp.touch(dialog(R.id.viewLink).getWindow().getDecorView(), "关闭");
        assertNull(TestApp.showingDialog());
        setting.findViewById(R.id.viewBb).performClick();
        // The wait is keyed on viewLink, the notes view, whose text is the backend's release
        // notes.
        TextView notes = dialog(R.id.viewLink).findViewById(R.id.viewLink);
        assertEquals("1. 文案列表支持分页加载\n2. 修复若干问题", notes.getText().toString());
        TestApp.showingDialog().findViewById(R.id.viewStick).performClick(); // the download writes the backend's file
        // The click only records a start of DownloadService and Robolectric runs no service by
        // itself. So the test builds the service from the started intent and calls onStartCommand
        // with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("apk");
        byte[] update = Files.readAllBytes(Path.of("stubs/backend/data/download/app.apk"));
        // The download finishes off the main thread. The test therefore polls until exactly one
        // file in the apk folder has the backend file's length, and only then compares bytes;
        // comparing earlier could read a partial file.
        TestApp.await("the update file", () -> dir.listFiles().length == 1 && dir.listFiles()[0].length() == update.length);
        assertArrayEquals(update, Files.readAllBytes(dir.listFiles()[0].toPath()));

        Context context = RuntimeEnvironment.getApplication();
        // Raising the installed versionCode to 2 matches the backend's version, so the same row
        // now answers with the no-update toast instead of a dialog.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 2;
        setting.findViewById(R.id.viewBb).performClick();
        toast("暂无新版本！");
    }

    @Test
    public void customerServiceCopiesTheWeChatId() throws Exception {
        SettingActivity setting = settings();
        setting.findViewById(R.id.viewFeedBack).performClick();
        ClipboardManager clipboard = (ClipboardManager) setting.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy happens on the click itself, before any dialog, so the clipboard is read before
        // waiting for the dialog.
        assertEquals("helpdesk_wx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog contact = dialog(R.id.text);
        assertEquals("联系微信客服", ((TextView) contact.findViewById(R.id.text)).getText().toString());
        contact.findViewById(R.id.confirm).performClick();
        toast("已复制");
    }

    @Test
    public void logOutShowsTheMineTabSignedOut() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        TextView name = main.findViewById(R.id.viewUserName);
        // Waiting for the profile first proves the tab has shown the signed-in state, so the
        // signed-out label checked at the end cannot be a leftover from before sign-in.
        TestApp.await("the profile on the mine tab", () -> "文案新人".equals(name.getText().toString()));
        settings(app, main).findViewById(R.id.viewTc).performClick();
        toast("已退出登录！");
        // Logging out leads to the login screen, while the MainActivity underneath stays alive and
        // its mine tab is checked next.
        app.follow(LoginActivity.class);
        TextView vip = main.findViewById(R.id.viewBuyVip);
        TestApp.await("the mine tab signed out", () -> "登录".equals(vip.getText().toString()));
    }

    @Test
    public void deletingTheAccountTakesBothConfirmationsAndRemovesIt() throws Exception {
        // the mine tab's own first calls answered (the profile, the writer's four topics), so none comes back refused
        MainActivity main = app.signIn("writer", "writer123");
        RecyclerView topics = TestApp.tab(main, 3).findViewById(R.id.rv_topics_mine);
        TestApp.await("the mine tab", () -> "小鹿写字".equals(TestApp.text(main, R.id.viewUserName))
                && topics.getAdapter().getItemCount() == 4);
        SettingActivity setting = settings(app, main);
        setting.findViewById(R.id.viexExit).performClick();
        // Two confirmations in order: the consequence tip dialog, then a plain confirm dialog.
        // Each is waited for by a view id only it has.
        dialog(R.id.consequenceTip).findViewById(R.id.confirm).performClick();
        dialog(R.id.text).findViewById(R.id.confirm).performClick();
        // the deletion's answer shows its toast and closes the screen in one task: the toast is read right after
        // that task, before a later answer can put its text on the app's one shared Toast
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Main-looper tasks run one at a time, with a 2 ms sleep while idle because the answer
        // arrives from another thread. The loop stops as soon as the screen is finishing, or after
        // 60 seconds.
        long end = System.currentTimeMillis() + 60_000;
        while (!setting.isFinishing() && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                Thread.sleep(2);
            } else {
                looper.runOneTask();
            }
        }
        // If the loop ran out of time the screen never finished, and this assert fails on whatever
        // toast came last.
        assertEquals("已注销账户！", ShadowToast.getTextOfLatestToast());
        app.follow(SplashActivity.class);
        // The deletion reached the backend: a fresh login with the same credentials no longer
        // returns the success code.
        assertNotEquals(Response.CODE_SUCCESS, TestApp.reply(ApiRequests.login2("writer", "writer123")).getCode());
    }
}
