package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.copywriting.CopyScreens.host;
import static com.belvitix.tsc.copywriting.CopyScreens.laidOut;
import static com.belvitix.tsc.copywriting.CopyScreens.row;
import static com.belvitix.tsc.copywriting.CopyTestBackend.await;
import static com.belvitix.tsc.copywriting.CopyTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.fragment.CopywritingListFragment;
import com.belvitix.tsc.tools.SpUtil;
import com.solvatec.net.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8 and its rule: a row's text is copied for its author, a copywriting member, or when it names a
 * topic the user bought; anyone else is offered the membership instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CopyGateTest {
    private CopyTestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new CopyTestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The 早安 list, newest first: row 0 is reader's copywriting 22, row 1 writer's 21. */
    private static RecyclerView morningList() {
        FragmentActivity host = host(CopywritingListFragment.Companion.newInstanceWithParams(14, 0, ""));
        RecyclerView list = host.findViewById(R.id.viewRecyclerView);
        waitFor("the list", () -> laidOut(list).getAdapter().getItemCount() == 6);
        return list;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** The copy dialog that offers the membership. */
    private static boolean offerShows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.viewVip) != null;
    }

    @Test
    public void othersAreOfferedTheMembershipInsteadOfTheText() {
        backend.login("demo", "demo123");
        RecyclerView list = morningList();
        row(list, 0).findViewById(R.id.ll_copy).performClick();
        waitFor("the membership offer", CopyGateTest::offerShows);
        assertEquals(null, clipboard());

        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.viewVip).performClick();
        assertEquals(BuyVipActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMemberCopiesAndTheCopyIsCounted() {
        backend.server.grantVip("demo", "文案会员", "黄金会员", "");
        String token = backend.login("demo", "demo123");
        RecyclerView list = morningList();
        row(list, 0).findViewById(R.id.ll_copy).performClick();
        assertEquals("早安，世界很大，你很重要。", clipboard());
        assertEquals("复制文案成功", ShadowToast.getTextOfLatestToast());
        waitFor("the copy count", () -> await(ApiRequests.getCopywritingDetail2(token, 22)).getData().getCopy_times() == 1);
    }

    @Test
    public void theAuthorCopiesTheirOwnText() {
        backend.login("writer", "writer123");
        SpUtil.put("USER_ID", 3); // the id the gate compares with (no login screen keeps it yet)
        RecyclerView list = morningList();
        row(list, 1).findViewById(R.id.ll_copy).performClick();
        assertEquals("今天的任务：开心，其次才是其他。", clipboard());
        row(list, 0).findViewById(R.id.ll_copy).performClick();
        waitFor("the membership offer for reader's text", CopyGateTest::offerShows);
        assertEquals("今天的任务：开心，其次才是其他。", clipboard());
    }

    @Test
    public void aBoughtTopicNamedInTheTextOpensIt() {
        String writer = backend.login("writer", "writer123");
        await(ApiRequests.addCopywriting(writer, "#高级文案合集# 早安，把好句子收进口袋。", "3", "", "14"));
        backend.server.grantTopic("demo", 3);
        backend.login("demo", "demo123");
        RecyclerView list = morningList();
        row(list, 0).findViewById(R.id.ll_copy).performClick();
        waitFor("the bought topics", () -> clipboard() != null);
        assertEquals("#高级文案合集# 早安，把好句子收进口袋。", clipboard());

        row(list, 1).findViewById(R.id.ll_copy).performClick();
        assertTrue(offerShows());
        assertEquals("#高级文案合集# 早安，把好句子收进口袋。", clipboard());
    }
}
