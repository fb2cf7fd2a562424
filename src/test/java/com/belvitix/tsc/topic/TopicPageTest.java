/*
 * Robolectric tests of the topic page for the topic 早安打卡, opened through TopicSteps after signing
 * in. The first test likes a row, selects each of the four tabs and checks its row count while the
 * header count stays at seven, toggles follow, and works the header's more, search and back words.
 * Another stops the backend and expects a pull to end anyway. The last goes through the agreement
 * dialog into the editor, adds a second topic through the picker's search, publishes, and returns
 * to the page to see the count rise to eight.
 */
package com.belvitix.tsc.topic;

import static com.belvitix.tsc.TestApp.handBack;
import static com.belvitix.tsc.TestApp.row;
import static com.belvitix.tsc.TestApp.text;
import static com.belvitix.tsc.topic.TopicSteps.openTopic;
import static com.belvitix.tsc.topic.TopicSteps.rows;
import static com.belvitix.tsc.topic.TopicSteps.tabList;
import static com.belvitix.tsc.topic.TopicSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.copywriting.AddCopywritingActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingSearchActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.activity.copywriting.SelectCopywritingTopicActivity;
import com.belvitix.tsc.view.FlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The topic page counts the topic on every tab, follows, and adds a copywriting to the topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicPageTest {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void theHeaderCountsTheWholeTopicOnEveryTabAndFollowToggles() throws Exception {
        CopywritingTopicActivity page = openTopic(app, app.signIn("writer", "writer123"), "早安打卡");
        assertEquals("#早安打卡#", text(page, R.id.tv_topicActivityTitle));
        // one like for 心动; the writer wrote five of the topic's seven (我的); a tab shows six at first
        row(tabList(page, 0), 0).findViewById(R.id.ll_like).performClick();
        // The like must show on the first tab's first row before the tabs are switched, so the tab
        // of liked rows has that one row.
        TestApp.await("the like", () -> text(row(tabList(page, 0), 0), R.id.tv_like).equals("1"));
        TabLayout tabs = page.findViewById(R.id.tabLayout_topic);
        // Expected rows per tab in order: index 2 holds the single liked row, index 3 the writer's
        // five, and indexes 0 and 1 the first six of seven.
        int[] sizes = {6, 6, 1, 5};
        for (int tab = 0; tab < sizes.length; tab++) {
            // The lambda needs an effectively final copy of the loop index.
            int shown = tab;
            tabs.getTabAt(tab).select();
            TestApp.await("tab " + tabs.getTabAt(tab).getText(), () -> rows(page, shown) == sizes[shown]);
            // The header keeps counting the whole topic, 7, whatever the selected tab shows.
            assertEquals("收录文案 7条", text(page, R.id.tv_cpyrtNum));
        }

        // The label goes from +关注 to 已关注, and the second click brings it back.
        page.findViewById(R.id.tv_topicFocus).performClick();
        TestApp.await("the follow", () -> text(page, R.id.tv_topicFocus).equals("已关注"));
        page.findViewById(R.id.tv_topicFocus).performClick();
        TestApp.await("the unfollow", () -> text(page, R.id.tv_topicFocus).equals("+关注"));

        // the header's words: 更多 opens the actions (取消 closes them), 搜索 the search, 返回 leaves
        View root = page.getWindow().getDecorView();
        TestApp.touch(root, "更多");
        // The dialog showing after 更多 is the action sheet; touching 取消 in it must close it.
        Dialog more = TestApp.showingDialog();
        TestApp.touch(more.getWindow().getDecorView(), "取消");
        assertFalse(more.isShowing());
        TestApp.touch(root, "搜索");
        TestApp.touch(app.follow(CopywritingSearchActivity.class).getWindow().getDecorView(), "返回");
        TestApp.touch(root, "返回");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPullThatFailsEnds() throws Exception {
        CopywritingTopicActivity page = openTopic(app, app.signIn("demo", "demo123"), "早安打卡");
        // The first tab's list sits in the refresh layout that the pull is run on.
        SmartRefreshLayout refresh = (SmartRefreshLayout) tabList(page, 0).getParent();
        // With the backend stopped the pull's request fails, and the layout must still return to
        // RefreshState.None.
        app.backend.stop();
        TestApp.await("a pull", refresh::autoRefresh);
        TestApp.await("its end", () -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aCopywritingAddedAfterTheAgreementJoinsTheTopicAndTheCount() throws Exception {
        CopywritingTopicActivity page = openTopic(app, app.signIn("demo", "demo123"), "早安打卡");
        TestApp.touch(page.getWindow().getDecorView(), "添加文案");
        // 添加文案 first shows an agreement dialog; only its confirm leads on to the editor.
        TestApp.await("the agreement", () -> TestApp.showingDialog() != null);
        TestApp.showingDialog().findViewById(R.id.confirm).performClick();
        AddCopywritingActivity editor = app.follow(AddCopywritingActivity.class);
        EditText input = editor.findViewById(R.id.ev_cpyrtInput);
        // The editor opens with the page's topic already written as #早安打卡#.
        assertEquals("#早安打卡#", input.getText().toString().trim());

        // a second topic from the picker's search
        TestApp.touch(editor.getWindow().getDecorView(), "#话题");
        SelectCopywritingTopicActivity picker = app.follow(SelectCopywritingTopicActivity.class);
        ((EditText) picker.findViewById(R.id.input_keyword)).setText("节日");
        // The row with that text is tapped in the picker's results, then handBack moves from the
        // picker back to the editor.
        tapRow(picker.findViewById(R.id.rv_topicSearch), "节日祝福");
        handBack(picker, editor);
        input.append("新的一天");
        ((FlowLayout) editor.findViewById(R.id.cpyrtCategory)).getChildAt(0).performClick();
        editor.findViewById(R.id.tv_cpyrtPublish).performClick();
        TestApp.await("the publish", editor::isFinishing);
        // The second topic lands after the first, then the typed words, each part separated by one
        // space.
        assertEquals("#早安打卡# #节日祝福# 新的一天", input.getText().toString());

        handBack(editor, page);
        // Back on the page, the count must reach 8, one more than the 7 before.
        TestApp.await("the new count", () -> text(page, R.id.tv_cpyrtNum).equals("收录文案 8条"));
    }
}
