package com.belvitix.tsc.topic;

import static com.belvitix.tsc.topic.TopicTestBackend.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.adapter.TopicsMineBoughtQuickAdapter;
import com.belvitix.tsc.adapter.TopicsMineConcernQuickAdapter;
import com.belvitix.tsc.adapter.TopicsMineQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingTopicItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Job 20's data: my topics, followed topics and ordered topics, as the mine tabs' adapters show them. */
@RunWith(RobolectricTestRunner.class)
public class TopicMineListsTest {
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

    private static View firstRow(BaseQuickAdapter<CopywritingTopicItem, ?> adapter) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void createdFollowedAndOrderedTopicsAreListed() throws Exception {
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), TopicCreateTest.png("header"));
        await(ApiRequests.addCopywritingTopicWithHeader(token, "读书笔记", MultipartBody.Part.createFormData("topic", "h.png", png)));
        await(ApiRequests.recordCopywritingTopicOper2(token, 1, 1));
        await(ApiRequests.subscribeTopic2(token, 3, 1)); // never paid

        List<CopywritingTopicItem> mine = await(ApiRequests.getCopywritingTopicsOfMine(token, 0, 1, 10)).getData().getList();
        View row = firstRow(new TopicsMineQuickAdapter(RuntimeEnvironment.getApplication(), mine));
        assertEquals("#读书笔记#", text(row, R.id.tv_topicName));
        assertEquals("审核中", text(row, R.id.tv_reviewing));
        // another user's page lists that user's topics
        assertEquals(4, await(ApiRequests.getCopywritingTopicsOfMine(token, 3, 1, 10)).getData().getList().size());

        List<CopywritingTopicItem> followed = await(ApiRequests.getCopywritingTopicsOfMineConcern(token, 1, 10)).getData().getList();
        row = firstRow(new TopicsMineConcernQuickAdapter(RuntimeEnvironment.getApplication(), followed));
        assertEquals(1, followed.size());
        assertEquals("#早安打卡#", text(row, R.id.tv_topicName));
        assertEquals("文案 7条，", text(row, R.id.tv_cpyrtNum));

        List<CopywritingTopicItem> ordered = await(ApiRequests.getCopywritingTopicsOfMineBought(token, 1, 10)).getData().getList();
        row = firstRow(new TopicsMineBoughtQuickAdapter(RuntimeEnvironment.getApplication(), ordered));
        assertEquals("#高级文案合集#", text(row, R.id.tv_topicName));
        assertEquals("较订阅时新增文案 0条", text(row, R.id.tv_newAdded));
        // unpaid: the row offers to finish the payment
        assertEquals(View.VISIBLE, row.findViewById(R.id.viewCheck).getVisibility());
    }
}
