package com.belvitix.tsc.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.activity.goods.OrderDetailsActivity;
import com.belvitix.tsc.fragment.MineCopywritingFragment;
import com.belvitix.tsc.fragment.MineFragment;
import com.belvitix.tsc.fragment.MineOrdersFragment;
import com.belvitix.tsc.fragment.MineTopicsBoughtFragment;
import com.belvitix.tsc.fragment.MineTopicsFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingItem;
import com.solvatec.net.Entity.CopywritingMultiItemEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 20 and 25 and the user's copywritings, as the mine tab's pages list them. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void theUsersTopicsAndSubscriptionsAreListedAndOpenTheTopic() throws Exception {
        MineFragment mine = Screens.mineTab(app.signIn("writer", "writer123"));
        MineTopicsFragment topics = Screens.minePage(mine, 0, MineTopicsFragment.class);
        TestApp.row(topics.requireView().findViewById(R.id.rv_topics_mine), 4, 0).performClick();
        assertEquals(CopywritingTopicActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());

        TestApp.reply(ApiRequests.subscribeTopic2(Screens.token(), 3, 2)); // stays unpaid
        MineTopicsBoughtFragment bought = Screens.minePage(mine, 2, MineTopicsBoughtFragment.class);
        View row = TestApp.row(bought.requireView().findViewById(R.id.rv_topics_mine), 1, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.viewCheck).getVisibility());
        row.findViewById(R.id.viewCheck).performClick();
        Intent topic = TestApp.nextStarted();
        assertEquals(CopywritingTopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(3, topic.getIntExtra("topic_id", 0));
    }

    @Test
    public void theCopywritingPageSwitchesBetweenWrittenAndLiked() throws Exception {
        MineFragment mine = Screens.mineTab(app.signIn("reader", "reader123"));
        TestApp.reply(ApiRequests.payCopywritingOper(Screens.token(), 1, 3, 1, "")); // like one
        MineCopywritingFragment page = Screens.minePage(mine, 1, MineCopywritingFragment.class);
        RecyclerView list = page.requireView().findViewById(R.id.rv_cpytList);
        TestApp.row(list, 6, 0); // the six reader wrote

        page.requireView().findViewById(R.id.btn_thumb).performClick();
        TestApp.row(list, 1, 0);
        Object liked = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals(1, ((CopywritingItem) ((CopywritingMultiItemEntity) liked).getItem()).getId());
    }

    @Test
    public void anUnpaidMaterialOrderIsPaidFromTheOrdersPageAndStaysUnpaid() throws Exception {
        MineFragment mine = Screens.mineTab(app.signIn("demo", "demo123"));
        TestApp.reply(ApiRequests.buyGoods(Screens.token(), 2, 1));
        TestApp.reply(ApiRequests.subscribeTopic2(Screens.token(), 3, 2)); // not a material order
        MineOrdersFragment<?> orders = Screens.minePage(mine, 3, MineOrdersFragment.class);
        RecyclerView list = orders.requireView().findViewById(R.id.rv_topics_mine);
        View row = TestApp.row(list, 1, 0);
        assertEquals("春日花卉图集", ((TextView) row.findViewById(R.id.viewName)).getText().toString());
        row.performClick();
        Intent details = TestApp.nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("春日花卉图集", details.getStringExtra("name"));

        TextView pay = row.findViewById(R.id.viewCheck);
        assertEquals("立即支付", pay.getText().toString());
        pay.performClick();
        TestApp.await("the payment's answer", () -> ShadowToast.showedToast("支付未完成，可在「我的-素材订单」中继续支付"));
        assertEquals(0, TestApp.reply(ApiRequests.getOrderList(Screens.token(), 1, 20)).getData().getList().get(0).getOrder_status());
        TextView again = TestApp.row(list, 1, 0).findViewById(R.id.viewCheck);
        assertEquals("立即支付", again.getText().toString());
    }
}
