/*
 * Checks the paid-topic path. The topic page offers a subscription at its price and the payment
 * screen makes an order. Because the order stays unpaid, the mine tab's bought list still leads to
 * a topic that offers the subscription and refuses copying. The second test opens the payment
 * screen directly while signed out and checks that buying starts the login screen.
 */
package com.belvitix.tsc.topic;

import static com.belvitix.tsc.TestApp.row;
import static com.belvitix.tsc.TestApp.text;
import static com.belvitix.tsc.topic.TopicSteps.openTopic;
import static com.belvitix.tsc.topic.TopicSteps.rows;
import static com.belvitix.tsc.topic.TopicSteps.tabList;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.LoginActivity;
import com.belvitix.tsc.activity.PayTopicActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.fragment.MineTopicsBoughtFragment;
import com.solvatec.net.ApiRequests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Subscribing to a paid topic makes an order that the payment stand-ins leave unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TopicSubscribeTest {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void anUnpaidOrderLeavesThePaidTopicOfferedAndItsCopyingRefused() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        CopywritingTopicActivity page = openTopic(app, main, "高级文案合集");
        // The subscribe button shows only after the page has loaded the topic, so it is waited
        // for.
        TestApp.await("the offer", () -> page.findViewById(R.id.subscribe).getVisibility() == View.VISIBLE);
        assertEquals("订阅专题（￥9.9）", text(page, R.id.subscribe));
        page.findViewById(R.id.subscribe).performClick();
        PayTopicActivity payment = app.follow(PayTopicActivity.class);
        assertEquals("￥9.9", text(payment, R.id.viewMoney));
        payment.findViewById(R.id.viewAliPay).performClick();
        payment.findViewById(R.id.viewBuy).performClick();
        // the order is made and Alipay's stand-in answers unpaid: the mine tab's 专题订阅 lists the order and opens
        // the topic, which still offers the subscription and refuses copying
        TestApp.await("the order", () -> !TestApp.reply(ApiRequests.getCopywritingTopicsOfMineBought(TestApp.token(), 1, 10))
                .getData().getList().isEmpty());
        // Page 2 of the mine tab holds the bought-topics fragment; viewCheck on the order's row
        // opens the topic.
        MineTopicsBoughtFragment bought = TestApp.minePage(TestApp.mineTab(main), 2, MineTopicsBoughtFragment.class);
        TestApp.row(bought.requireView().findViewById(R.id.rv_topics_mine), 1, 0).findViewById(R.id.viewCheck).performClick();
        CopywritingTopicActivity again = app.follow(CopywritingTopicActivity.class);
        // Waits for the offer and the first tab's rows together, so the copy tap below has a row
        // to hit.
        TestApp.await("the offer", () -> again.findViewById(R.id.subscribe).getVisibility() == View.VISIBLE && rows(again, 0) > 0);
        row(tabList(again, 0), 0).findViewById(R.id.ll_copy).performClick();
        // A dialog instead of a copy marks the refusal.
        TestApp.await("the copy refusal", () -> TestApp.showingDialog() != null);
    }

    @Test
    public void payingWithoutSignInGoesToTheLogin() throws Exception {
        PayTopicActivity.start4(app.launch(), 3, "高级文案合集", "", 9.9f, 9.9f); // signed out: no path of the app's reaches it
        PayTopicActivity payment = app.follow(PayTopicActivity.class);
        payment.findViewById(R.id.viewBuy).performClick();
        // nextStarted reads the next intent the app started; its component must be the login
        // screen.
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }
}
