package com.belvitix.tsc.mine;

import static com.belvitix.tsc.mine.MineTestBackend.await;
import static com.belvitix.tsc.mine.MineTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.tools.SpUtil;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.net.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 42: buying VIP places an order the payment stand-in leaves unpaid, so no membership starts. */
@RunWith(RobolectricTestRunner.class)
public class BuyVipTest {
    private MineTestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new MineTestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static BuyVipActivity open(int vipPosition) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyVipActivity.class)
                .putExtra("vip_position", vipPosition);
        BuyVipActivity buy = Robolectric.buildActivity(BuyVipActivity.class, intent).setup().get();
        TabLayout kinds = buy.findViewById(R.id.vip_cate);
        waitFor("the VIP kinds", () -> kinds.getTabCount() == 3);
        TextView price = buy.findViewById(R.id.tv_price);
        waitFor("the combos", () -> price.getText().length() > 0);
        return buy;
    }

    @Test
    public void anAlipayPurchaseStaysUnpaidAndGrantsNoMembership() {
        String token = MineTestBackend.login("demo", "demo123");
        BuyVipActivity buy = open(0);
        assertEquals("文案会员", ((TabLayout) buy.findViewById(R.id.vip_cate)).getTabAt(0).getText().toString());
        assertEquals("￥12.00", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());
        RecyclerView privileges = buy.findViewById(R.id.vip_privilege);
        waitFor("the privileges", () -> privileges.getAdapter().getItemCount() == 2);

        buy.findViewById(R.id.viewAliPay1).performClick();
        buy.findViewById(R.id.viewSubmitVip).performClick();
        waitFor("the payment's answer", () -> "支付未完成，会员未开通".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(await(ApiRequests.getUserInfo(token, 0)).getData().getVipList().isEmpty());
        assertEquals("UserIsLogin", SpUtil.getString("LoginSatus", ""));
    }

    @Test
    public void signedOutUsersAreSentToLoginFirstAndMembersLandOnTheirKind() {
        BuyVipActivity guest = open(0);
        guest.findViewById(R.id.viewSubmitVip).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // A member's marquee entry opens that member's kind.
        backend.server.grantVip("demo", "至尊会员", "年度会员", "2099-01-01 00:00:00");
        MineTestBackend.login("demo", "demo123");
        BuyVipActivity member = open(0);
        assertEquals(2, ((ViewPager2) member.findViewById(R.id.vip_combo)).getCurrentItem());
        assertEquals("你已开通至尊会员，续费后有效期顺延",
                ((TextView) member.findViewById(R.id.tv_upgrade_tip)).getText().toString());
    }
}
