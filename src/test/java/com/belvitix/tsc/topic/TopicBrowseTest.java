package com.belvitix.tsc.topic;

import static com.belvitix.tsc.topic.TopicSteps.names;
import static com.belvitix.tsc.topic.TopicSteps.next;
import static com.belvitix.tsc.topic.TopicSteps.row;
import static com.belvitix.tsc.topic.TopicSteps.tab;
import static com.belvitix.tsc.topic.TopicSteps.tapRow;
import static com.belvitix.tsc.topic.TopicSteps.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.copywriting.CheckCopywritingTopicActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.fragment.CopywritingSearchResultTopicFragment;
import com.belvitix.tsc.view.verticaltablayout.VerticalTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 16: browse topics by category, search them, open one; follow from the search results' topic tab. */
@RunWith(RobolectricTestRunner.class)
public class TopicBrowseTest {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void theHomeTopicBlockLeadsToCategoriesAndASearchThatOpensATopic() throws Exception {
        tab(app.signIn("demo", "demo123"), 0).findViewById(R.id.tv_topicCheck).performClick();
        CheckCopywritingTopicActivity check = next(app, CheckCopywritingTopicActivity.class);
        RecyclerView topics = check.findViewById(R.id.rv_topicRecom);
        TestApp.await("the first category's topics", () -> names(topics).equals(List.of("早安打卡", "治愈系", "高级文案合集")));
        VerticalTabLayout categories = check.findViewById(R.id.vt_topicCate);
        ((ViewGroup) categories.getChildAt(0)).getChildAt(1).performClick(); // 长文案
        TestApp.await("the second category's topics", () -> names(topics).equals(List.of("节日祝福")));

        ((EditText) check.findViewById(R.id.input_keyword)).setText("治愈");
        RecyclerView found = check.findViewById(R.id.rv_topicSearch);
        // the match, then the row that creates a topic named as typed
        TestApp.await("the search", () -> names(found).equals(List.of("治愈系", "治愈")));
        assertEquals(View.GONE, check.findViewById(R.id.recomRefreshLayout).getVisibility());
        tapRow(found, "治愈系");
        CopywritingTopicActivity page = next(app, CopywritingTopicActivity.class);
        TestApp.await("the topic's count", () -> text(page, R.id.tv_cpyrtNum).equals("收录文案 3条"));
    }

    @Test
    public void theSearchResultsTopicTabFollowsAndUnfollows() throws Exception {
        app.signIn("demo", "demo123");
        CopywritingSearchResultTopicFragment fragment = CopywritingSearchResultTopicFragment.newInstance("早安");
        app.start(FragmentActivity.class, new Intent()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.viewRecyclerView);
        TestApp.await("the search result", () -> names(list).equals(List.of("早安打卡")));
        row(list, 0).findViewById(R.id.tv_concern).performClick();
        TestApp.await("the follow", () -> row(list, 0).findViewById(R.id.tv_concerned).getVisibility() == View.VISIBLE);
        row(list, 0).findViewById(R.id.tv_concerned).performClick();
        TestApp.await("the unfollow", () -> row(list, 0).findViewById(R.id.tv_concern).getVisibility() == View.VISIBLE);
    }
}
