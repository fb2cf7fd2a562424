package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.TestApp.row;
import static com.belvitix.tsc.TestApp.text;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.tools.SpUtil;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingOperRecord;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: a list row's like and save, and taking them back. */
@RunWith(RobolectricTestRunner.class)
public class LikeSaveTest {
    @Rule
    public final TestApp app = new TestApp();

    /** The server's record of copywriting 22 (row 0), for the signed-in user. */
    private static CopywritingOperRecord record() {
        return TestApp.reply(ApiRequests.getCopywritingOperRecord(SpUtil.getString("TAG_TOKEN", ""), 22)).getData();
    }

    /** Taps a row's button and waits for the row's label and the server's record. */
    private static void tap(RecyclerView list, int button, int label, String shows, java.util.function.BooleanSupplier server) {
        row(list, 0).findViewById(button).performClick();
        TestApp.await(shows, () -> shows.equals(text(row(list, 0), label)));
        TestApp.await(shows + " on the server", server);
    }

    @Test
    public void likeAndSaveCountOnTheServerAndCanBeTakenBack() throws Exception {
        RecyclerView list = CopyScreens.morningList(app.signIn("demo", "demo123"));
        tap(list, R.id.ll_like, R.id.tv_like, "1", () -> record().getLike_times() == 1);
        tap(list, R.id.ll_save, R.id.tv_save, "1", () -> record().getMySaved() == 1);
        tap(list, R.id.ll_like, R.id.tv_like, "点赞", () -> record().getLike_times() == 0);
        tap(list, R.id.ll_save, R.id.tv_save, "收藏", () -> record().getMySaved() == 0);
    }
}
