package com.belvitix.tsc.topic;

import static com.belvitix.tsc.topic.TopicPageTest.firstList;
import static com.belvitix.tsc.topic.TopicPageTest.open;
import static com.belvitix.tsc.topic.TopicPageTest.text;
import static com.belvitix.tsc.topic.TopicTestBackend.await;
import static com.belvitix.tsc.topic.TopicTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.PayTopicActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingTopicItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 18: subscribing to a paid topic goes through login and an order that the payment stand-ins leave unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TopicSubscribeTest {
    private TopicTestBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new TopicTestBackend();
        token = backend.login("demo", "demo123");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anUnpaidOrderGrantsNoSubscription() {
        CopywritingTopicActivity page = open(3, "高级文案合集");
        waitFor("the price", () -> page.findViewById(R.id.subscribe).getVisibility() == View.VISIBLE);
        assertEquals("订阅专题（￥9.9）", text(page, R.id.subscribe));

        page.findViewById(R.id.subscribe).performClick();
        waitFor("the payment screen", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayTopicActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("topic_id", 0));
        assertEquals(9.9f, pay.getFloatExtra("topic_price", 0f), 0.001f);

        PayTopicActivity payment = Robolectric.buildActivity(PayTopicActivity.class, pay).setup().get();
        assertEquals("￥9.9", text(payment, R.id.viewMoney));
        payment.findViewById(R.id.viewAliPay).performClick();
        payment.findViewById(R.id.viewBuy).performClick();
        // the order is made, Alipay's stand-in answers unpaid
        waitFor("the order", () -> !boughtList().isEmpty());
        CopywritingTopicItem ordered = boughtList().get(0);
        assertEquals("高级文案合集", ordered.getName());
        assertEquals(0, ordered.getPay_status());
        assertFalse(await(ApiRequests.subscriptionInfo(token, 3)).getData());
        assertFalse(payment.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());

        // back on the topic: still only offered, and copying is still refused
        CopywritingTopicActivity again = open(3, "高级文案合集");
        waitFor("the price", () -> again.findViewById(R.id.subscribe).getVisibility() == View.VISIBLE);
        RecyclerView list = firstList(again);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_copy).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertNull(clipboard.getPrimaryClip());
    }

    @Test
    public void subscribingWithoutLoginGoesToLoginFirst() {
        CopywritingTopicActivity page = open(3, "高级文案合集");
        waitFor("the price", () -> page.findViewById(R.id.subscribe).getVisibility() == View.VISIBLE);
        TopicTestBackend.logout();
        page.findViewById(R.id.subscribe).performClick();
        assertEquals("com.belvitix.tsc.activity.LoginActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        PayTopicActivity payment = Robolectric.buildActivity(PayTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayTopicActivity.class).putExtra("topic_id", 3)
                        .putExtra("topic_name", "高级文案合集").putExtra("topic_url", "")
                        .putExtra("topic_price", 9.9f).putExtra("topic_old_price", 9.9f)).setup().get();
        payment.findViewById(R.id.viewBuy).performClick();
        assertEquals("com.belvitix.tsc.activity.LoginActivity",
                shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertTrue(boughtList().isEmpty());
    }

    private List<CopywritingTopicItem> boughtList() {
        return await(ApiRequests.getCopywritingTopicsOfMineBought(token, 1, 10)).getData().getList();
    }
}
