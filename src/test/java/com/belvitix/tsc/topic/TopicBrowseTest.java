package com.belvitix.tsc.topic;

import static com.belvitix.tsc.topic.TopicTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.copywriting.CheckCopywritingTopicActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.activity.copywriting.SelectCopywritingTopicActivity;
import com.belvitix.tsc.fragment.CopywritingSearchResultTopicFragment;
import com.belvitix.tsc.view.verticaltablayout.VerticalTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvatec.net.Bean.CopywritingTopicItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Job 16: browse topics by category, search them, open one; the search result tab and the topic picker. */
@RunWith(RobolectricTestRunner.class)
public class TopicBrowseTest {
    private TopicTestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TopicTestBackend();
        backend.login("demo", "demo123");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (CopywritingTopicItem item : ((BaseQuickAdapter<CopywritingTopicItem, ?>) list.getAdapter()).getData()) {
            out.add(item.getName());
        }
        return out;
    }

    @Test
    public void categoriesListTheirTopicsAndASearchOpensTheTopicPage() {
        // MineFragment's "+" menu opens it this way
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CheckCopywritingTopicActivity.class)
                .putExtra("doppelganger_id", 0);
        Activity check = Robolectric.buildActivity(CheckCopywritingTopicActivity.class, start).setup().get();
        RecyclerView topics = check.findViewById(R.id.rv_topicRecom);
        waitFor("the first category's topics", () -> !names(topics).isEmpty());
        assertEquals(List.of("早安打卡", "治愈系", "高级文案合集"), names(topics));

        VerticalTabLayout tabs = check.findViewById(R.id.vt_topicCate);
        TextView longCopy = (TextView) ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1);
        assertEquals("长文案", longCopy.getText().toString());
        longCopy.performClick();
        waitFor("the second category's topics", () -> names(topics).equals(List.of("节日祝福")));

        ((EditText) check.findViewById(R.id.input_keyword)).setText("治愈");
        RecyclerView found = check.findViewById(R.id.rv_topicSearch);
        waitFor("search results", () -> !names(found).isEmpty());
        assertEquals(View.VISIBLE, check.findViewById(R.id.searchRefreshLayout).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.recomRefreshLayout).getVisibility());
        // the match, then the row that creates a topic named as typed
        assertEquals(List.of("治愈系", "治愈"), names(found));

        found.measure(0, 0);
        found.layout(0, 0, 480, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(check).getNextStartedActivity();
        assertEquals(CopywritingTopicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("topic_id", 0));
        assertEquals("治愈系", opened.getStringExtra("topic_name"));
    }

    @Test
    public void searchResultTopicTabFollowsAndUnfollows() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        CopywritingSearchResultTopicFragment fragment = CopywritingSearchResultTopicFragment.newInstance("早安");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.viewRecyclerView);
        waitFor("the search result", () -> names(list).equals(List.of("早安打卡")));

        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.tv_concern).performClick();
        waitFor("the follow", () -> fragment.adapterOf().getData().get(0).getOper_type() == 1);
        list.layout(0, 0, 480, 2000);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_concerned).getVisibility());
        assertEquals(1, TopicTestBackend.await(com.solvatec.net.ApiRequests.getCopywritingTopicsOfMineConcern(
                com.belvitix.tsc.tools.SpUtil.getString("TAG_TOKEN", ""), 1, 10)).getData().getList().size());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_concerned).performClick();
        waitFor("the unfollow", () -> fragment.adapterOf().getData().get(0).getOper_type() == 0);
        assertTrue(TopicTestBackend.await(com.solvatec.net.ApiRequests.getCopywritingTopicsOfMineConcern(
                com.belvitix.tsc.tools.SpUtil.getString("TAG_TOKEN", ""), 1, 10)).getData().getList().isEmpty());
    }

    @Test
    public void pickerReturnsTheChosenTopicToThePublisher() {
        ActivityController<SelectCopywritingTopicActivity> controller =
                Robolectric.buildActivity(SelectCopywritingTopicActivity.class).setup();
        Activity select = controller.get();
        RecyclerView hot = select.findViewById(R.id.rv_topicRecom);
        waitFor("the hot list", () -> names(hot).size() == 4);

        ((EditText) select.findViewById(R.id.input_keyword)).setText("节日");
        RecyclerView found = select.findViewById(R.id.rv_topicSearch);
        waitFor("search results", () -> names(found).contains("节日祝福"));
        found.measure(0, 0);
        found.layout(0, 0, 480, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(4, shadowOf(select).getResultIntent().getIntExtra("topic_id", 0));
        assertEquals("节日祝福", shadowOf(select).getResultIntent().getStringExtra("topic_name"));
    }
}
