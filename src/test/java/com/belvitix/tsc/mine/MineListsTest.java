package com.belvitix.tsc.mine;

import static com.belvitix.tsc.mine.MineTestBackend.await;
import static com.belvitix.tsc.mine.MineTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.activity.goods.OrderDetailsActivity;
import com.belvitix.tsc.fragment.MineCopywritingFragment;
import com.belvitix.tsc.fragment.MineOrdersFragment;
import com.belvitix.tsc.fragment.MineTopicsBoughtFragment;
import com.belvitix.tsc.fragment.MineTopicsFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingItem;
import com.solvatec.net.Entity.CopywritingMultiItemEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 20 and 25 (and the user's copywritings) as the mine tab lists them: the pages it makes with their newInstance, on a host screen. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    private MineTestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new MineTestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static FragmentActivity show(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    /** The page's list once it holds count rows, laid out so the rows exist. */
    static RecyclerView rows(Fragment page, int count) {
        RecyclerView list = page.requireView().findViewById(R.id.rv_topics_mine);
        waitFor(count + " rows", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    @Test
    public void theUsersTopicsAndPaidTopicOrdersAreListedAndOpenTheTopic() {
        MineTestBackend.login("writer", "writer123");
        MineTopicsFragment topics = MineTopicsFragment.newInstance("我的专题", 0);
        show(topics);
        rows(topics, 4);

        String token = MineTestBackend.login("demo", "demo123");
        assertEquals(1, await(ApiRequests.subscribeTopic2(token, 3, 2)).getCode()); // stays unpaid
        MineTopicsBoughtFragment bought = MineTopicsBoughtFragment.newInstance("专题订阅");
        FragmentActivity host = show(bought);
        View row = rows(bought, 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.viewCheck).getVisibility());
        row.findViewById(R.id.viewCheck).performClick();
        Intent topic = shadowOf(host).getNextStartedActivity();
        assertEquals(CopywritingTopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(3, topic.getIntExtra("topic_id", 0));
    }

    @Test
    public void theCopywritingPageSwitchesBetweenWrittenAndLiked() {
        String token = MineTestBackend.login("demo", "demo123");
        assertEquals(1, await(ApiRequests.payCopywritingOper(token, 1, 3, 1, "")).getCode()); // like one
        MineCopywritingFragment page = MineCopywritingFragment.newInstance("我的文案");
        show(page);
        RecyclerView list = page.requireView().findViewById(R.id.rv_cpytList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, adapter.getData().size()); // demo has written none

        page.requireView().findViewById(R.id.btn_thumb).performClick();
        waitFor("the liked one", () -> adapter.getData().size() == 1);
        CopywritingItem liked = (CopywritingItem) ((CopywritingMultiItemEntity) adapter.getData().get(0)).getItem();
        assertEquals(1, liked.getId());
    }

    @Test
    public void materialOrdersAreListedUnpaidAndOpenTheirDetails() {
        String token = MineTestBackend.login("demo", "demo123");
        assertEquals(1, await(ApiRequests.buyGoods(token, 2, 1)).getCode());
        assertEquals(1, await(ApiRequests.subscribeTopic2(token, 3, 2)).getCode()); // a topic order is not listed here
        MineOrdersFragment<?> orders = MineOrdersFragment.newInstance("素材订单");
        FragmentActivity host = show(orders);

        View row = rows(orders, 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("春日花卉图集", ((TextView) row.findViewById(R.id.viewName)).getText().toString());
        assertEquals("立即支付", ((TextView) row.findViewById(R.id.viewCheck)).getText().toString());
        row.findViewById(R.id.viewCheck).performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("春日花卉图集", details.getStringExtra("name"));
    }
}
