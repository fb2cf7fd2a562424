/*
 * Checks who may copy a row's text in the 早安 list. copy taps a row's copy button and waits until
 * either the clipboard differs from its earlier value or a dialog with the membership button is
 * showing. It returns that dialog or null, so a null return means the text was copied. The tests
 * cover a non-member offered the membership, a member whose copy also raises the backend's copy
 * count, an author copying only their own row, and a bought topic named in the text unlocking a
 * row.
 */
package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.TestApp.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.solvatec.net.ApiRequests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

/**
 * Copying and its rule: a row's text is copied for its author, a copywriting member, or when it names a
 * topic the user bought; anyone else is offered the membership instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CopyGateTest {
    @Rule
    public final TestApp app = new TestApp();

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing has been copied yet, so the first copy in a test still counts
        // as a change.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    private static Dialog offer() {
        Dialog dialog = TestApp.showingDialog();
        // Only a dialog that contains viewVip counts as the offer; any other showing dialog yields
        // null.
        return dialog != null && dialog.findViewById(R.id.viewVip) != null ? dialog : null;
    }

    /** Taps a row's copy and waits for the text to be copied or the membership to be offered; returns the offer. */
    private static Dialog copy(RecyclerView list, int position) {
        String before = clipboard();
        row(list, position).findViewById(R.id.ll_copy).performClick();
        TestApp.await("the copy or the offer", () -> !Objects.equals(before, clipboard()) || offer() != null);
        return offer();
    }

    @Test
    public void othersAreOfferedTheMembershipInsteadOfTheText() throws Exception {
        RecyclerView list = CopyScreens.morningList(CopyScreens.signIn(app, "demo", "demo123"));
        copy(list, 0).findViewById(R.id.viewVip).performClick();
        assertEquals("", clipboard());
        app.follow(BuyVipActivity.class);
    }

    @Test
    public void aMemberCopiesRightAfterAnAccountSignIn() throws Exception {
        app.backend.grantVip("demo", "文案会员", "黄金会员", "");
        RecyclerView list = CopyScreens.morningList(CopyScreens.signIn(app, "demo", "demo123"));
        assertNull(copy(list, 0));
        assertEquals("早安，世界很大，你很重要。", clipboard());
        assertEquals("复制文案成功", ShadowToast.getTextOfLatestToast());
        // The count is read back from the backend, so the test waits for it; a value of 1 shows
        // this single tap was counted once.
        TestApp.await("the copy count", () -> TestApp.reply(ApiRequests.getCopywritingDetail2(TestApp.token(), 22)).getData().getCopy_times() == 1);
    }

    @Test
    public void theAuthorCopiesTheirOwnTextOnly() throws Exception {
        RecyclerView list = CopyScreens.morningList(CopyScreens.signIn(app, "writer", "writer123"));
        assertNull(copy(list, 1));
        assertEquals("今天的任务：开心，其次才是其他。", clipboard());
        // Row 0 is reader's copywriting 22, so writer is offered the membership there instead.
        assertNotNull("reader's text is not copied", copy(list, 0));
    }

    @Test
    public void aBoughtTopicNamedInTheTextOpensIt() throws Exception {
        String writer = TestApp.reply(ApiRequests.login2("writer", "writer123")).getData().getToken();
        // Writer's new copywriting is the newest, so it becomes row 0 and pushes reader's 22 down
        // to row 1.
        TestApp.reply(ApiRequests.addCopywriting(writer, "#高级文案合集# 早安，把好句子收进口袋。", "3", "", "14"));
        app.backend.grantTopic("demo", 3);
        RecyclerView list = CopyScreens.morningList(CopyScreens.signIn(app, "demo", "demo123"));
        assertNull(copy(list, 0));
        assertEquals("#高级文案合集# 早安，把好句子收进口袋。", clipboard());
        // Row 1 names no bought topic, so demo is offered the membership; dismissing the offer
        // must leave the earlier copy on the clipboard.
        copy(list, 1).dismiss();
        assertEquals("#高级文案合集# 早安，把好句子收进口袋。", clipboard());
    }
}
