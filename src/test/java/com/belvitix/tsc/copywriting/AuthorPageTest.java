package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.copywriting.CopyScreens.host;
import static com.belvitix.tsc.copywriting.CopyScreens.laidOut;
import static com.belvitix.tsc.copywriting.CopyScreens.row;
import static com.belvitix.tsc.copywriting.CopyScreens.text;
import static com.belvitix.tsc.copywriting.CopyTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.FeedbackActivity;
import com.belvitix.tsc.activity.LinkmanActivity;
import com.belvitix.tsc.fragment.CopywritingListFragment;
import com.belvitix.tsc.fragment.LinkmanCopywritingFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solvatec.net.Entity.CopywritingMultiItemEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 15 and the list rule it shows: the author page, following, and an author's list cut to one page for non-members. */
@RunWith(RobolectricTestRunner.class)
public class AuthorPageTest {
    private CopyTestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new CopyTestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the author of the 早安 list's second row (writer) the way the row's avatar does. */
    private static LinkmanActivity openWriterFromTheList() {
        FragmentActivity host = host(CopywritingListFragment.Companion.newInstanceWithParams(14, 0, ""));
        RecyclerView list = host.findViewById(R.id.viewRecyclerView);
        waitFor("the list", () -> laidOut(list).getAdapter().getItemCount() == 6);
        row(list, 1).findViewById(R.id.iv_authImg).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("user_id", 0));
        return Robolectric.buildActivity(LinkmanActivity.class, intent).setup().get();
    }

    private static RecyclerView authorList(LinkmanActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof LinkmanCopywritingFragment && f.getView() != null) {
                return laidOut(f.getView().findViewById(R.id.rv_cpytList));
            }
        }
        return null;
    }

    @Test
    public void authorPageShowsTheAuthorFollowsAndReports() {
        backend.login("demo", "demo123");
        LinkmanActivity page = openWriterFromTheList();
        View root = page.getWindow().getDecorView();
        waitFor("the profile", () -> "小鹿写字".equals(text(root, R.id.viewUserName)));
        assertEquals("写字的人，也是读字的人", text(root, R.id.tv_general_intro));
        assertEquals("男", text(root, R.id.tv_profile_gender));
        waitFor("the counts", () -> "18".equals(text(root, R.id.copywritingNum)));
        assertEquals("0", text(root, R.id.fansNum));
        assertEquals("关注", text(root, R.id.viewFollowMe));

        page.findViewById(R.id.viewFollowMe).performClick();
        waitFor("the follow", () -> "已关注".equals(text(root, R.id.viewFollowMe)));
        waitFor("the fans count", () -> "1".equals(text(root, R.id.fansNum)));
        page.findViewById(R.id.viewFollowMe).performClick();
        waitFor("the unfollow", () -> "关注".equals(text(root, R.id.viewFollowMe)));

        page.findViewById(R.id.iv_linkmanMore).performClick();
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(3, report.getIntExtra("feedback_id", 0));
    }

    @Test
    public void nonMembersSeeOnePageAndAMembershipRowMembersPageOn() {
        backend.login("demo", "demo123");
        LinkmanActivity page = openWriterFromTheList();
        waitFor("the author's list", () -> authorList(page) != null && authorList(page).getAdapter().getItemCount() == 7);
        List<?> rows = ((BaseQuickAdapter<?, ?>) authorList(page).getAdapter()).getData();
        assertEquals(99, ((CopywritingMultiItemEntity) rows.get(6)).getItemType());
        ((SmartRefreshLayout) authorList(page).getParent()).autoLoadMore();
        long until = System.currentTimeMillis() + 1000;
        waitFor("a moment", () -> System.currentTimeMillis() > until);
        assertEquals(7, authorList(page).getAdapter().getItemCount());

        backend.server.grantVip("demo", "文案会员", "黄金会员", "");
        backend.login("demo", "demo123");
        LinkmanActivity memberPage = openWriterFromTheList();
        waitFor("the author's list", () -> authorList(memberPage) != null && authorList(memberPage).getAdapter().getItemCount() == 6);
        ((SmartRefreshLayout) authorList(memberPage).getParent()).autoLoadMore();
        waitFor("the next page", () -> authorList(memberPage).getAdapter().getItemCount() == 12);
    }
}
