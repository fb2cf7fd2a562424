/*
 * Robolectric tests of an author's profile screen, reached from the morning list's avatar or
 * started directly with a user id. Each test signs in through the TestApp rule, opens the
 * LinkmanActivity and waits on its views as the backend answers. The tests cover the header text
 * and counts, the follow button toggling with the fan count, the button hidden on one's own page,
 * and the author list's length for a non-member versus a member. authorList finds the list inside
 * the copywriting fragment and hands the RecyclerView back only once it holds the asked number of
 * rows.
 */
package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.TestApp.laidOut;
import static com.belvitix.tsc.TestApp.row;
import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.LinkmanActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingSearchActivity;
import com.belvitix.tsc.fragment.LinkmanCopywritingFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solvatec.net.Entity.CopywritingMultiItemEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The author page and the rules it shows: following, no following oneself, an author's list cut to one page for non-members. */
@RunWith(RobolectricTestRunner.class)
public class AuthorPageTest {
    @Rule
    public final TestApp app = new TestApp();

    /** Opens writer's page the way the avatar of the 早安 list's second row does, and waits for the profile. */
    private LinkmanActivity openWriter(MainActivity main) throws Exception {
        // Row index 1 is the second row; clicking its avatar starts the author page, which
        // app.follow then picks up.
        row(CopyScreens.morningList(main), 1).findViewById(R.id.iv_authImg).performClick();
        LinkmanActivity page = app.follow(LinkmanActivity.class);
        // The user name is filled from the profile answer, so waiting on it means the page has
        // loaded before callers assert on it.
        TestApp.await("the profile", () -> "小鹿写字".equals(text(page.getWindow().getDecorView(), R.id.viewUserName)));
        return page;
    }

    /**
     * A one-element array carries the found list out of the lambda, because a lambda may only
     * capture effectively final locals.
     */
    private static RecyclerView authorList(LinkmanActivity page, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        TestApp.await("the author's list of " + rows, () -> {
            // The fragments are searched again on every check, since the fragment may be added or
            // get its view after the activity starts; the last match with a view wins.
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof LinkmanCopywritingFragment && f.getView() != null) {
                    list[0] = laidOut(f.getView().findViewById(R.id.rv_cpytList));
                }
            }
            // A missing list and a wrong count both keep the wait going, e.g. asking for 12 while
            // the first 6 are still shown.
            return list[0] != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    @Test
    public void authorPageShowsTheAuthorFollowsAndOnePageForNonMembers() throws Exception {
        LinkmanActivity page = openWriter(app.signIn("demo", "demo123"));
        View root = page.getWindow().getDecorView();
        assertEquals("写字的人，也是读字的人", text(root, R.id.tv_general_intro));
        // Both counts must show before the follow is tried, so the fan count of 1 seen later can
        // only come from the follow.
        TestApp.await("the counts", () -> "18".equals(text(root, R.id.copywritingNum)) && "0".equals(text(root, R.id.fansNum)));
        assertEquals("关注", text(root, R.id.viewFollowMe));
        // The first click turns the label into 已关注 and raises the fans from 0 to 1; the second
        // click takes the follow back.
        page.findViewById(R.id.viewFollowMe).performClick();
        TestApp.await("the follow", () -> "已关注".equals(text(root, R.id.viewFollowMe)) && "1".equals(text(root, R.id.fansNum)));
        page.findViewById(R.id.viewFollowMe).performClick();
        TestApp.await("the unfollow", () -> "关注".equals(text(root, R.id.viewFollowMe)));

        // a non-member sees one page and a membership row
        RecyclerView list = authorList(page, 7);
        // Seven rows are six copywritings plus one more; the item at index 6, the last, must have
        // type 99, the membership row.
        assertEquals(99, ((CopywritingMultiItemEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(6)).getItemType());
        // autoLoadMore returning false is read as there being no further page for a non-member.
        assertFalse("no next page", ((SmartRefreshLayout) list.getParent()).autoLoadMore());

        // Search opens the search screen, whose back word returns here; the page's own back word
        // then finishes it.
        TestApp.touch(root, "搜索");
        TestApp.touch(app.follow(CopywritingSearchActivity.class).getWindow().getDecorView(), "返回");
        TestApp.touch(root, "返回");
        assertTrue(page.isFinishing());
    }

    @Test
    public void ownPageOffersNoFollow() throws Exception {
        LinkmanActivity page = openWriter(CopyScreens.signIn(app, "writer", "writer123"));
        // Signed in as the author, the follow button is GONE, not merely disabled.
        assertEquals(View.GONE, page.findViewById(R.id.viewFollowMe).getVisibility());
    }

    @Test
    public void aPullOnAnAuthorWithoutCopywritingsEnds() throws Exception {
        app.signIn("demo", "demo123");
        // Started directly for user_id 1, an author with no copywritings, so the list's single
        // item is its empty view.
        LinkmanActivity page = app.start(LinkmanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LinkmanActivity.class).putExtra("user_id", 1));
        SmartRefreshLayout refresh = (SmartRefreshLayout) authorList(page, 1).getParent(); // the empty view
        // The wait retries autoRefresh until a pull starts; the test passes once the layout is
        // back in RefreshState.None, so a pull on an empty author does not hang.
        TestApp.await("a pull", refresh::autoRefresh);
        TestApp.await("its end", () -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void membersPageOn() throws Exception {
        // Membership is granted before sign-in, so the author list is not cut at one page.
        app.backend.grantVip("demo", "文案会员", "黄金会员", "");
        LinkmanActivity page = openWriter(CopyScreens.signIn(app, "demo", "demo123"));
        ((SmartRefreshLayout) authorList(page, 6).getParent()).autoLoadMore();
        authorList(page, 12);
    }
}
