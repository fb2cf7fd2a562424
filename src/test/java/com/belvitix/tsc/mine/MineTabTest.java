/*
 * Checks the mine tab's header on a small phone screen, both expanded and collapsed, along with
 * its six pages and the buttons that start other screens. It also checks that sharing the app
 * through WeChat adds one free use a day. shareTheApp goes through the materials tab's share
 * sheet, then delivers a WeChat response to WXEntryActivity directly. freeTimes reads the count
 * from the backend before and after each share.
 */
package com.belvitix.tsc.mine;

import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.activity.setting.SettingActivity;
import com.belvitix.tsc.wxapi.WXEntryActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.net.ApiRequests;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's header and its six pages; a WeChat share of the app earns a free use (once a day). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: 新建 and 设置 show at rest and once the header collapses, with the small avatar and name
    public void theHeaderShowsTheUserAndItsPages() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        View mine = TestApp.mineTab(main).requireView();
        // Waits for the nickname, since the rest of the header is filled from the same user info.
        TestApp.await("the profile", () -> "文案新人".equals(text(mine, R.id.viewUserName)));
        assertEquals("保密", text(mine, R.id.tv_profile_gender));
        assertEquals("+年龄、所在地、学校等标签", text(mine, R.id.tv_profile_notice));
        assertEquals("开通会员", text(mine, R.id.viewBuyVip));
        TabLayout tabs = mine.findViewById(R.id.mineTabLayout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("专题订阅", tabs.getTabAt(2).getText().toString());
        // Tab 0's custom title must fit on a single line.
        assertEquals(1, ((TextView) tabs.getTabAt(0).getCustomView()).getLineCount());

        // 新建 opens a popup menu, whose first entry is the publishing option.
        TestApp.touch(mine, "新建");
        assertEquals("发布文案", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle().toString());
        ((AppBarLayout) mine.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        // Gives the collapse 100 ms to settle the fades before visibility is checked.
        TestApp.run(100);
        for (int id : new int[]{R.id.iv_smallAvatar, R.id.viewUserName2}) { // the small avatar and name show in the collapsed header
            // All three checks are needed, because a view can be shown and yet be fully
            // transparent, or be clipped off screen.
            assertTrue(mine.findViewById(id).isShown() && mine.findViewById(id).getAlpha() > 0 && mine.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
        assertEquals("文案新人", text(mine, R.id.viewUserName2));
        TestApp.touch(mine, "设置");
        // Settings is started for a result, so it is read from the for-result queue.
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        mine.findViewById(R.id.viewBuyVip).performClick();
        assertEquals(BuyVipActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aWeChatShareOfTheAppAddsOneFreeUseADay() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        // The count is read from the backend, so the test does not depend on the demo user's
        // starting number.
        int before = freeTimes();

        shareTheApp(main);
        assertEquals(before + 1, freeTimes());
        // A second share on the same day must leave the count as it was.
        shareTheApp(main);
        assertEquals(before + 1, freeTimes());
    }

    private static int freeTimes() {
        return TestApp.reply(ApiRequests.freeTimes2(TestApp.token(), "see", 0)).getData().getTimes();
    }

    /** The materials tab's 分享得免费次数, the sheet's 微信好友, then WeChat's answer reaches WXEntryActivity. */
    private void shareTheApp(MainActivity main) {
        // Tab 2 is the materials tab, which holds the share button.
        View materials = TestApp.tab(main, 2);
        TestApp.await("the materials tab's share", () -> materials.findViewById(R.id.viewShareWechat) != null);
        materials.findViewById(R.id.viewShareWechat).performClick();
        TestApp.touch(TestApp.showingDialog().getWindow().getDecorView(), "微信好友");
        // no WeChat app here: the app says so (one toast shared by all messages), then WeChat's answer is played
        TestApp.await("the share handed over", () -> ShadowToast.showedToast("请先安装微信"));
        // Reset so that the next wait counts only toasts shown after the WeChat answer.
        ShadowToast.reset();
        // Started with an empty intent, the entry activity is handed an OK response directly.
        WXEntryActivity entry = app.start(WXEntryActivity.class, new Intent());
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        TestApp.await("the share counted", () -> ShadowToast.showedToast("微信分享成功"));
    }
}
