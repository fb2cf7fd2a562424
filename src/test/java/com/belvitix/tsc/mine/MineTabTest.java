package com.belvitix.tsc.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.activity.setting.ProfileActivity;
import com.belvitix.tsc.fragment.MineFragment;
import com.belvitix.tsc.wxapi.WXEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.belvitix.tsc.tools.SpUtil;
import com.solvatec.net.ApiRequests;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 35: the mine tab's header and its six pages; job 41: a WeChat share of the app earns a free use (once a day). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public final TestApp app = new TestApp();

    private static String text(MineFragment mine, int id) {
        return ((TextView) mine.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void theHeaderShowsTheUserAndReloadsTheProfileAfterEditing() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        MineFragment mine = Screens.mineTab(main);
        TestApp.await("the profile", () -> "文案新人".equals(text(mine, R.id.viewUserName)));
        assertEquals("保密", text(mine, R.id.tv_profile_gender));
        assertEquals("+年龄、所在地、学校等标签", text(mine, R.id.tv_profile_notice));
        assertEquals("开通会员", text(mine, R.id.viewBuyVip));
        TabLayout tabs = mine.requireView().findViewById(R.id.mineTabLayout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("专题订阅", tabs.getTabAt(2).getText().toString());

        // The name opens the profile (803); coming back changed reloads the user from the backend.
        mine.requireView().findViewById(R.id.ll_username).performClick();
        ShadowActivity.IntentForResult profile = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ProfileActivity.class.getName(), profile.intent.getComponent().getClassName());
        TestApp.reply(ApiRequests.setSchool2(SpUtil.getString("TAG_TOKEN", ""), "实验中学"));
        shadowOf(main).receiveResult(profile.intent, Activity.RESULT_OK, new Intent().putExtra("is_changed", true));
        TestApp.await("the reloaded profile", () -> "+年龄、所在地等标签".equals(text(mine, R.id.tv_profile_notice)));

        mine.requireView().findViewById(R.id.viewBuyVip).performClick();
        assertEquals(BuyVipActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aWeChatShareOfTheAppAddsOneFreeUseADay() throws Exception {
        Screens.mineTab(app.signIn("demo", "demo123"));
        int before = freeTimes();

        shareAnswered();
        assertEquals(before + 1, freeTimes());
        shareAnswered();
        assertEquals(before + 1, freeTimes());
    }

    private static int freeTimes() {
        return TestApp.reply(ApiRequests.freeTimes2(Screens.token(), "see", 0)).getData().getTimes();
    }

    /** WeChat's answer to a successful share, as it reaches WXEntryActivity; then the app's call has landed. */
    private void shareAnswered() {
        ShadowToast.reset();
        WXEntryActivity entry = app.start(WXEntryActivity.class, new Intent());
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        TestApp.await("the share counted", () -> ShadowToast.showedToast("微信分享成功"));
    }
}
