package com.belvitix.tsc.mine;

import static com.belvitix.tsc.mine.MineTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.LoginActivity;
import com.belvitix.tsc.activity.setting.AgreementActivity;
import com.belvitix.tsc.activity.setting.BanBenActivity;
import com.belvitix.tsc.activity.setting.SettingActivity;
import com.belvitix.tsc.activity.setting.SettingPersonalityActivity;
import com.belvitix.tsc.activity.setting.SettingPrivacyActivity;
import com.belvitix.tsc.tools.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 38-40: the settings screen's pages, the new-version check and the customer-service contact. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private MineTestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new MineTestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String next(SettingActivity setting, int row) {
        setting.findViewById(row).performClick();
        Intent started = shadowOf(setting).getNextStartedActivity();
        return started.getComponent().getClassName() + " " + started.getStringExtra("title");
    }

    private static void installedVersion(int versionCode) {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = versionCode;
    }

    @Test
    public void theRowsOpenTheAgreementsSwitchesAndAboutPages() {
        SettingActivity setting = open();
        assertEquals(AgreementActivity.class.getName() + " 服务协议", next(setting, R.id.viewFW));
        assertEquals(AgreementActivity.class.getName() + " 隐私政策", next(setting, R.id.viewYs));
        assertEquals(SettingPersonalityActivity.class.getName() + " null", next(setting, R.id.viewPersonality));
        assertEquals(SettingPrivacyActivity.class.getName() + " null", next(setting, R.id.viewPrivacy));
        assertEquals(BanBenActivity.class.getName() + " null", next(setting, R.id.viewBanben));
    }

    @Test
    public void aNewerVersionOnTheBackendIsOfferedAndTheSameOneIsNot() {
        installedVersion(2); // the backend's an_version is 2
        SettingActivity setting = open();
        setting.findViewById(R.id.viewBb).performClick();
        waitFor("the answer", () -> "暂无新版本！".equals(ShadowToast.getTextOfLatestToast()));

        installedVersion(1);
        setting.findViewById(R.id.viewBb).performClick();
        waitFor("the update offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.viewLink) != null);
        TextView notes = ShadowDialog.getLatestDialog().findViewById(R.id.viewLink);
        assertEquals("1. 文案列表支持分页加载\n2. 修复若干问题", notes.getText().toString());
    }

    @Test
    public void customerServiceCopiesTheWeChatIdAndAsksSignedOutUsersToLogIn() {
        SpUtil.putString("LoginSatus", "UserNotLogin");
        SettingActivity setting = open();
        setting.findViewById(R.id.viewFeedBack).performClick();
        ClipboardManager clipboard = (ClipboardManager) setting.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("helpdesk_wx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        MineTestBackend.login("demo", "demo123");
        setting.findViewById(R.id.viewFeedBack).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("联系微信客服", ((TextView) contact.findViewById(R.id.text)).getText().toString());
        contact.findViewById(R.id.confirm).performClick();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }
}
