package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.copywriting.CopyTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.FeedbackActivity;
import com.belvitix.tsc.view.FlowLayout;
import com.belvitix.tsc.view.ReportDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 14: reporting a copywriting from its list row (ReportDialog) and the report / feedback form. */
@RunWith(RobolectricTestRunner.class)
public class ReportFeedbackTest {
    private CopyTestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new CopyTestBackend();
        backend.login("demo", "demo123");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void reportDialogNeedsAReasonThenSendsItAndRemovesTheRow() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] finished = {0};
        new ReportDialog(host, 2, 5, code -> finished[0] = code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请务必选择原因！", ShadowToast.getTextOfLatestToast());

        FlowLayout reasons = dialog.findViewById(R.id.reportCate);
        assertEquals(8, reasons.getChildCount());
        reasons.getChildAt(1).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        waitFor("the report to be sent", () -> finished[0] == 1);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reportFormAsksForReasonAndContactThenIsSent() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedbackActivity.start(host, 4, 3);
        Intent started = shadowOf(host).getNextStartedActivity();
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        TextView submit = form.findViewById(R.id.viewSubmit);

        submit.performClick();
        assertEquals("请选择举报原因！", ShadowToast.getTextOfLatestToast());
        ((FlowLayout) form.findViewById(R.id.reportCate)).getChildAt(0).performClick();
        submit.performClick();
        assertEquals("请提供输入联系方式！", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.ev_contact)).setText("13800000000");
        submit.performClick();
        waitFor("the server's answer", () -> "提交成功".contentEquals(submit.getText()));
        assertFalse(submit.isClickable());
    }
}
