/*
 * Runs the VIP purchase screen from start to finish under Robolectric, against the backend object
 * that the TestApp rule holds. Each test reaches BuyVipActivity in one of two ways: by tapping on
 * the mine tab, or by a direct start while signed out. It then waits in loaded until the screen's
 * catalog has filled, and checks the screen's texts, its toasts and the backend's own record of
 * the user. The purchase test depends on its order: the unpaid order comes first, then the backend
 * grants the membership, and then a WeChat payment answer is delivered. At that point both the
 * mine tab and the buy screen, which is still open, must show it.
 */
package com.belvitix.tsc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.wxapi.WXPayEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.net.ApiRequests;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Buying VIP from the mine tab places an order the payment stand-in leaves unpaid; a paid one shows at once. */
@RunWith(RobolectricTestRunner.class)
public class BuyVipTest {
    @Rule
    public final TestApp app = new TestApp();

    /** The mine tab of the signed-in main screen, once it shows the account. */
    private static View mineTab(MainActivity main, String nickname) {
        // Tab index 3 is the mine tab. The wait on the nickname matters because the header fills
        // only after the user info arrives, so text checks made earlier would find it blank.
        View mine = TestApp.tab(main, 3);
        TestApp.await("the mine header", () -> TestApp.texts(mine).contains(nickname));
        return mine;
    }

    /**
     * Returns the screen only once it has three kind tabs and a non-empty price, so later reads of
     * tab titles and prices see the loaded catalog and not the bare layout.
     */
    private static BuyVipActivity loaded(BuyVipActivity buy) {
        TabLayout kinds = buy.findViewById(R.id.vip_cate);
        TextView price = buy.findViewById(R.id.tv_price);
        TestApp.await("the VIP kinds and combos", () -> kinds.getTabCount() == 3 && price.getText().length() > 0);
        return buy;
    }

    @Test
    public void anUnpaidPurchaseGrantsNothingAPaidOneShowsOnTheMineTab() throws Exception {
        // The demo account starts with no membership, so its header reads 普通用户.
        View mine = mineTab(app.signIn("demo", "demo123"), "文案新人");
        assertTrue(TestApp.texts(mine).contains("普通用户"));
        // The header's buy button starts BuyVipActivity, which app.follow then takes as the screen
        // under test.
        mine.findViewById(R.id.viewBuyVip).performClick();
        BuyVipActivity buy = loaded(app.follow(BuyVipActivity.class));
        assertEquals("文案会员", ((TabLayout) buy.findViewById(R.id.vip_cate)).getTabAt(0).getText().toString());
        assertEquals("￥12.00", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());
        RecyclerView privileges = buy.findViewById(R.id.vip_privilege);
        // The first kind lists two privileges; 至尊会员 lists three, as checked further down.
        TestApp.await("the privileges", () -> privileges.getAdapter().getItemCount() == 2);
        // a switch to a kind whose combos have not come says what it offers; after quick switches, a frame apart,
        // the kind shown last shows its own privileges, offer and combo's prices, each whole
        View screen = buy.getWindow().getDecorView();
        TextView submit = buy.findViewById(R.id.viewSubmitVip);
        // While the monitor is held, the switch to 至尊会员 has no combos yet, so the submit label
        // must be built from the tab alone.
        synchronized (app.backend) { // the stand-in answers nothing while the test holds it
            TestApp.touch(screen, "至尊会员");
            assertEquals("立即开通至尊会员", submit.getText().toString());
        }
        // These are three switches about one frame (16 ms) apart, ending on 至尊会员. Late answers for
        // 工具会员 or 文案会员 must not overwrite what the last kind shows.
        for (String kind : new String[]{"工具会员", "文案会员", "至尊会员"}) {
            TestApp.touch(screen, kind);
            TestApp.run(16);
        }
        TestApp.await("至尊会员's privileges and price", () -> TestApp.texts(privileges).contains("自定义卡片背景")
                && TestApp.texts(screen).containsAll(List.of("￥98.00", "原价￥298.00", "立省￥200.00")));
        // A further second lets any stragglers land, so the exact privilege list and the label
        // naming the combo's term are checked after everything has settled.
        TestApp.run(1000);
        assertEquals(List.of("复制全部文案", "全部工具不限次", "自定义卡片背景"), TestApp.texts(privileges));
        assertEquals("立即开通至尊会员（年度会员）", submit.getText().toString());
        // Each price line must fit inside its width minus its padding. For example, a 200 px view
        // with 10 px padding on each side passes only if its text measures 180 px or less.
        for (int id : new int[]{R.id.tv_price, R.id.tv_oldprice, R.id.tv_discount}) {
            TextView line = buy.findViewById(id);
            assertTrue(line.getText() + " whole", line.getWidth() - line.getTotalPaddingLeft() - line.getTotalPaddingRight()
                    >= line.getPaint().measureText(line.getText().toString()));
        }

        // The viewAliPay1 option is chosen before submitting; that payment path reports the order
        // as not completed, which the toast shows.
        buy.findViewById(R.id.viewAliPay1).performClick();
        buy.findViewById(R.id.viewSubmitVip).performClick();
        TestApp.await("the payment's answer", () -> ShadowToast.showedToast("支付未完成，会员未开通"));
        // Asks the backend directly; an empty vip list proves that the unpaid order granted
        // nothing.
        assertTrue(TestApp.reply(ApiRequests.getUserInfo(TestApp.token(), 0)).getData().getVipList().isEmpty());

        // paid after all: the backend has the membership, and WeChat's payment answer arrives
        app.backend.grantVip("demo", "至尊会员", "年度会员", "2099-01-01 00:00:00");
        // The PayResp keeps its default fields, so what the screens show next comes from the
        // membership that the backend already holds.
        PayResp paid = new PayResp();
        app.start(WXPayEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)).onResp(paid);
        TestApp.await("the membership on the mine tab", () -> TestApp.texts(mine).contains("至尊年度会员"));
        assertEquals("去升级", ((TextView) mine.findViewById(R.id.viewBuyVip)).getText().toString());
        // The buy screen, still open behind, also switches to the renewal tip for the kind held.
        assertEquals("你已开通至尊会员，续费后有效期顺延", ((TextView) buy.findViewById(R.id.tv_upgrade_tip)).getText().toString());
    }

    @Test
    public void aMembersHeaderShowsTheirLevelAndOpensTheirKind() throws Exception {
        // Granting before sign-in means the very first user info already carries the membership.
        app.backend.grantVip("demo", "至尊会员", "年度会员", "2099-01-01 00:00:00");
        View mine = mineTab(app.signIn("demo", "demo123"), "文案新人");
        TestApp.await("the level", () -> TestApp.texts(mine).contains("至尊年度会员"));
        ((ViewGroup) mine.findViewById(R.id.vipMarquee)).getChildAt(0).performClick();
        BuyVipActivity buy = loaded(app.follow(BuyVipActivity.class));
        // The combo pager opens on page 2, matching the kind held rather than the first tab.
        assertEquals(2, ((ViewPager2) buy.findViewById(R.id.vip_combo)).getCurrentItem());
        assertEquals("你已开通至尊会员，续费后有效期顺延", ((TextView) buy.findViewById(R.id.tv_upgrade_tip)).getText().toString());
        ((TabLayout) buy.findViewById(R.id.vip_cate)).getTabAt(0).select(); // a lower kind: no upgrade to the kind held
        // Tab 0 is a kind below the one held, so the tip falls back to a plain offer and the
        // upgrade line is hidden.
        TestApp.await("the lower kind", () -> "开通文案会员".equals(((TextView) buy.findViewById(R.id.tv_upgrade_tip)).getText().toString()));
        assertEquals(View.GONE, buy.findViewById(R.id.tv_upgrade).getVisibility());
    }

    @Test
    public void aSignedOutPurchaseIsToldToSignInFirst() throws Exception {
        // app.launch gives the first activity with no one signed in, and BuyVipActivity.start is
        // called on it directly.
        BuyVipActivity.start(app.launch()); // signed out, at the program's start: no path of the app's reaches it
        BuyVipActivity guest = loaded(app.follow(BuyVipActivity.class));
        // With no one signed in, submitting shows only a toast asking for sign-in.
        guest.findViewById(R.id.viewSubmitVip).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
