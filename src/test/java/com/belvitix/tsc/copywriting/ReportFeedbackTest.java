/*
 * Covers both report paths for a copywriting. One is the dialog opened from a morning-list row,
 * and the other is the feedback form reached through the author's page. zooms() is shared, because
 * both hold a note box that 放大/缩小 switches between 240 and 100. Each test first submits without
 * the required input and checks the toast, then fills the input in and submits again.
 */
package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.TestApp.row;
import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.FeedbackActivity;
import com.belvitix.tsc.activity.LinkmanActivity;
import com.belvitix.tsc.view.FlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reporting a copywriting from its list row, and reporting its author with the report form. */
@RunWith(RobolectricTestRunner.class)
public class ReportFeedbackTest {
    @Rule
    public final TestApp app = new TestApp();

    /** 放大/缩小 makes the note's box 240 dp high, and again 100 dp (one dp a pixel here). */
    private static void zooms(View root) {
        View box = root.findViewById(R.id.viewFeed);
        TestApp.touch(root, "放大/缩小");
        // The first touch grows the box and the second shrinks it again, so the two assertions
        // must stay in this order.
        assertEquals(240, box.getLayoutParams().height);
        TestApp.touch(root, "放大/缩小");
        assertEquals(100, box.getLayoutParams().height);
    }

    @Test
    public void aReportedRowNeedsAReasonThenLeavesTheList() throws Exception {
        RecyclerView list = CopyScreens.morningList(app.signIn("demo", "demo123"));
        TestApp.touch(CopyScreens.shown(list), "举报"); // row 0's
        Dialog dialog = TestApp.showingDialog();
        zooms(dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请务必选择原因！", ShadowToast.getTextOfLatestToast());
        FlowLayout reasons = dialog.findViewById(R.id.reportCate);
        // The dialog offers eight reasons; child 1, the second, is the one chosen.
        assertEquals(8, reasons.getChildCount());
        reasons.getChildAt(1).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        // The reported row is removed from the adapter, which then holds 5 items.
        TestApp.await("the row to go", () -> list.getAdapter().getItemCount() == 5);
        assertFalse(dialog.isShowing());
        // The row that was second moves up to position 0.
        assertEquals("今天的任务：开心，其次才是其他。", text(row(list, 0), R.id.tv_content));
    }

    @Test
    public void theReportFormAsksForReasonAndContactThenIsSent() throws Exception {
        // Tapping the author's picture on row 1 opens that author's page, which holds the 举报
        // entry.
        row(CopyScreens.morningList(app.signIn("demo", "demo123")), 1).findViewById(R.id.iv_authImg).performClick();
        TestApp.touch(app.follow(LinkmanActivity.class).getWindow().getDecorView(), "举报");
        FeedbackActivity form = app.follow(FeedbackActivity.class);
        zooms(form.getWindow().getDecorView());
        TextView submit = form.findViewById(R.id.viewSubmit);
        submit.performClick();
        // The reason is checked before the contact, so the contact toast appears only once a
        // reason is chosen.
        assertEquals("请选择举报原因！", ShadowToast.getTextOfLatestToast());
        ((FlowLayout) form.findViewById(R.id.reportCate)).getChildAt(0).performClick();
        submit.performClick();
        assertEquals("请提供输入联系方式！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ev_contact)).setText("13800000000");
        submit.performClick();
        // The button's text is a CharSequence, so it is compared with contentEquals and not
        // equals.
        TestApp.await("the server's answer", () -> "提交成功".contentEquals(submit.getText()));
        // After success the button stops taking clicks, so the form cannot be sent a second time.
        assertFalse(submit.isClickable());
    }
}
