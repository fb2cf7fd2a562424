/*
 * Exercises topic discovery. In the first test, the home tab's topic block opens the category
 * screen, whose vertical tabs switch the recommended list. Typing a keyword swaps that list for
 * search results and shows a clear button, and a result opens the topic page. In the second test,
 * the search results screen reached from tab 1 follows and unfollows a topic on its 专题 page. Lists
 * are compared by topic names through TopicSteps.names, and every check waits with TestApp.await.
 */
package com.belvitix.tsc.topic;

import static com.belvitix.tsc.TestApp.row;
import static com.belvitix.tsc.TestApp.tab;
import static com.belvitix.tsc.TestApp.text;
import static com.belvitix.tsc.topic.TopicSteps.names;
import static com.belvitix.tsc.topic.TopicSteps.tapRow;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.copywriting.CheckCopywritingTopicActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingSearchActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.view.verticaltablayout.VerticalTabLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Browse topics by category, search them, open one; follow from the search results' topic tab. */
@RunWith(RobolectricTestRunner.class)
public class TopicBrowseTest {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void theHomeTopicBlockLeadsToCategoriesAndASearchThatOpensATopic() throws Exception {
        tab(app.signIn("demo", "demo123"), 0).findViewById(R.id.tv_topicCheck).performClick();
        CheckCopywritingTopicActivity check = app.follow(CheckCopywritingTopicActivity.class);
        RecyclerView topics = check.findViewById(R.id.rv_topicRecom);
        // Names are compared in full and in order, so the backend's first category must hold
        // exactly these three topics.
        TestApp.await("the first category's topics", () -> names(topics).equals(List.of("早安打卡", "治愈系", "高级文案合集")));
        VerticalTabLayout categories = check.findViewById(R.id.vt_topicCate);
        ((ViewGroup) categories.getChildAt(0)).getChildAt(1).performClick(); // 长文案
        TestApp.await("the second category's topics", () -> names(topics).equals(List.of("节日祝福")));

        assertEquals(View.GONE, check.findViewById(R.id.clearBtn).getVisibility()); // 清空 only once there is text
        ((EditText) check.findViewById(R.id.input_keyword)).setText("治愈");
        assertEquals(View.VISIBLE, check.findViewById(R.id.clearBtn).getVisibility());
        RecyclerView found = check.findViewById(R.id.rv_topicSearch);
        // the match, then the row that creates a topic named as typed
        TestApp.await("the search", () -> names(found).equals(List.of("治愈系", "治愈")));
        // While search results show, the recommendation list is hidden; the cancel at the end
        // brings it back.
        assertEquals(View.GONE, check.findViewById(R.id.recomRefreshLayout).getVisibility());
        tapRow(found, "治愈系");
        CopywritingTopicActivity page = app.follow(CopywritingTopicActivity.class);
        TestApp.await("the topic's count", () -> text(page, R.id.tv_cpyrtNum).equals("收录文案 3条"));
        TestApp.touch(page.getWindow().getDecorView(), "返回");
        TestApp.touch(check.getWindow().getDecorView(), "取消"); // under the list: the search ends
        assertEquals(View.VISIBLE, check.findViewById(R.id.recomRefreshLayout).getVisibility());
    }

    @Test
    public void theSearchResultsTopicTabFollowsAndUnfollows() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        main.switchTab(1);
        main.findViewById(R.id.keyword_cpy).performClick();
        CopywritingSearchActivity search = app.follow(CopywritingSearchActivity.class);
        ((EditText) search.findViewById(R.id.keyword_cpy)).setText("早安");
        // The results tab layout only appears after this click, which is why it is awaited rather
        // than read at once.
        search.findViewById(R.id.searchCancel).performClick();
        TestApp.await("the results", () -> search.findViewById(R.id.resultTl) != null);
        ((TabLayout) search.findViewById(R.id.resultTl)).getTabAt(1).select(); // 专题
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; adapter position 1
        // is the 专题 page.
        RecyclerView pages = (RecyclerView) ((ViewPager2) search.findViewById(R.id.resultVp2)).getChildAt(0);
        // A one-element array lets the lambda hand out the list it found.
        RecyclerView[] list = new RecyclerView[1];
        // The page's view holder exists only once ViewPager2 has laid it out, so both the holder
        // and its list sit inside the wait.
        TestApp.await("the search result", () -> pages.findViewHolderForAdapterPosition(1) != null
                && names(list[0] = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viewRecyclerView))
                .equals(List.of("早安打卡")));
        // A followed row swaps tv_concern for tv_concerned. Each tap waits for the other view to
        // become visible.
        row(list[0], 0).findViewById(R.id.tv_concern).performClick();
        TestApp.await("the follow", () -> row(list[0], 0).findViewById(R.id.tv_concerned).getVisibility() == View.VISIBLE);
        row(list[0], 0).findViewById(R.id.tv_concerned).performClick();
        TestApp.await("the unfollow", () -> row(list[0], 0).findViewById(R.id.tv_concern).getVisibility() == View.VISIBLE);
    }
}
