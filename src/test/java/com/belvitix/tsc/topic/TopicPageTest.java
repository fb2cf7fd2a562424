package com.belvitix.tsc.topic;

import static com.belvitix.tsc.topic.TopicTestBackend.await;
import static com.belvitix.tsc.topic.TopicTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.fragment.CopywritingListInTopicFragment;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.net.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 17: the topic page shows the topic and its copywritings, follows / unfollows, and adds a copywriting. */
@RunWith(RobolectricTestRunner.class)
public class TopicPageTest {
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

    /** The intent the topic lists build (SynthMultiItemQuickAdapter, the copywriting adapters). */
    static Intent topicIntent(int id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), CopywritingTopicActivity.class)
                .putExtra("topic_id", id).putExtra("topic_name", name).putExtra("topic_bgurl", "")
                .putExtra("view_times", 0).putExtra("new_created", false);
    }

    static CopywritingTopicActivity open(int id, String name) {
        CopywritingTopicActivity page = Robolectric.buildActivity(CopywritingTopicActivity.class, topicIntent(id, name))
                .setup().get();
        waitFor("the first tab's list", () -> firstList(page) != null && firstList(page).getAdapter().getItemCount() > 0);
        return page;
    }

    static RecyclerView firstList(FragmentActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CopywritingListInTopicFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_cpytList);
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pageShowsTheTopicAndFollowTogglesTheFollowedList() {
        CopywritingTopicActivity page = open(1, "早安打卡");
        assertEquals("#早安打卡#", text(page, R.id.tv_topicActivityTitle));
        assertEquals("收录文案 7条", text(page, R.id.tv_cpyrtNum));
        TabLayout tabs = page.findViewById(R.id.tabLayout_topic);
        assertEquals(4, tabs.getTabCount());
        assertEquals("聚焦", tabs.getTabAt(0).getText().toString());
        // a free topic: all of its copywritings, no subscription offered
        waitFor("the whole first page", () -> firstList(page).getAdapter().getItemCount() == 6);
        assertEquals(android.view.View.GONE, page.findViewById(R.id.subscribe).getVisibility());

        assertEquals("+关注", text(page, R.id.tv_topicFocus));
        page.findViewById(R.id.tv_topicFocus).performClick();
        waitFor("the follow", () -> text(page, R.id.tv_topicFocus).equals("已关注"));
        assertEquals(1, await(ApiRequests.getCopywritingTopicsOfMineConcern(token, 1, 10)).getData().getList().size());
        page.findViewById(R.id.tv_topicFocus).performClick();
        waitFor("the unfollow", () -> text(page, R.id.tv_topicFocus).equals("+关注"));
        assertTrue(await(ApiRequests.getCopywritingTopicsOfMineConcern(token, 1, 10)).getData().getList().isEmpty());
    }

    @Test
    public void addingACopywritingSignsTheAgreementOpensThePublisherAndCountsTheNewOne() {
        CopywritingTopicActivity page = open(1, "早安打卡");
        page.findViewById(R.id.fab_addCpyrtInTopic).performClick();
        // publishing needs the agreement first
        waitFor("the agreement", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.confirm).performClick();
        waitFor("the publisher", () -> shadowOf(page).peekNextStartedActivityForResult() != null);

        Intent publish = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("com.belvitix.tsc.activity.copywriting.AddCopywritingActivity", publish.getComponent().getClassName());
        assertEquals("早安打卡", publish.getStringExtra("topic_name"));
        assertEquals(1, publish.getIntExtra("topic_id", 0));
        assertEquals(List.of("推荐", "励志", "情感", "早安"), publish.getStringArrayListExtra("cate_titles"));

        // what the publisher sends, then its result
        assertEquals(1, await(ApiRequests.addCopywriting(token, "新的一天 #早安打卡#", "1", "", "14")).getCode());
        shadowOf(page).receiveResult(publish, Activity.RESULT_OK, new Intent());
        waitFor("the new count", () -> text(page, R.id.tv_cpyrtNum).equals("收录文案 8条"));
    }
}
