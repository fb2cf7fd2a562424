package com.belvitix.tsc.mine;

import static com.belvitix.tsc.mine.MineTestBackend.await;
import static com.belvitix.tsc.mine.MineTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.activity.setting.ProfileActivity;
import com.belvitix.tsc.fragment.MineFragment;
import com.belvitix.tsc.wxapi.WXEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.net.ApiRequests;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 35: the mine tab's header (user, membership, profile tags) and its six pages; job 41: a WeChat share of
 * the app earns a free use (once a day).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private MineTestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new MineTestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The main screen on its mine tab, as a tap on the bottom bar's "我的" shows it. */
    private static final class Host {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final MineFragment mine;

        Host() {
            activity.switchTab(3);
            MineFragment[] found = new MineFragment[1];
            waitFor("the mine tab", () -> {
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (f instanceof MineFragment && f.getView() != null && f.isResumed()) {
                        found[0] = (MineFragment) f;
                    }
                }
                return found[0] != null;
            });
            mine = found[0];
        }

        String text(int id) {
            return ((TextView) mine.requireView().findViewById(id)).getText().toString();
        }
    }

    @Test
    public void theHeaderShowsTheUserTheirMembershipAndTheProfileAfterEditing() {
        MineTestBackend.login("demo", "demo123");
        Host host = new Host();
        assertEquals("文案新人", host.text(R.id.viewUserName));
        assertEquals("开通会员", host.text(R.id.viewBuyVip));
        assertEquals("+性别、年龄、所在地、学校等标签", host.text(R.id.tv_profile_notice));
        TabLayout tabs = host.mine.requireView().findViewById(R.id.mineTabLayout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("专题订阅", tabs.getTabAt(2).getText().toString());

        // The name opens the profile (803); coming back changed reloads the user from the backend.
        host.mine.requireView().findViewById(R.id.ll_username).performClick();
        ShadowActivity.IntentForResult profile = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(ProfileActivity.class.getName(), profile.intent.getComponent().getClassName());
        shadowOf(host.activity).receiveResult(profile.intent, Activity.RESULT_OK, new Intent().putExtra("is_changed", true));
        waitFor("the reloaded profile", () -> "保密".equals(host.text(R.id.tv_profile_gender)));

        host.mine.requireView().findViewById(R.id.viewBuyVip).performClick();
        ShadowActivity.IntentForResult buy = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(BuyVipActivity.class.getName(), buy.intent.getComponent().getClassName());

        backend.server.grantVip("demo", "至尊会员", "永久会员", "");
        MineTestBackend.login("demo", "demo123");
        Host member = new Host();
        assertEquals("去查看", member.text(R.id.viewBuyVip));
    }

    @Test
    public void aWeChatShareOfTheAppAddsOneFreeUseADay() {
        String token = MineTestBackend.login("demo", "demo123");
        new Host();
        int before = await(ApiRequests.freeTimes2(token, "see", 0)).getData().getTimes();

        shareAnswered();
        waitFor("the share counted", () -> "微信分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, await(ApiRequests.freeTimes2(token, "see", 0)).getData().getTimes());

        shareAnswered();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before + 1, await(ApiRequests.freeTimes2(token, "see", 0)).getData().getTimes());
    }

    /** WeChat's answer to a successful share, as it reaches WXEntryActivity. */
    private static void shareAnswered() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }
}
