/*
 * Likes and saves copywriting 22 from row 0 of the morning list and checks each change on the row
 * and on the server. It then opens the mine tab and checks that the liked copywriting heads the 点赞
 * list, and finally takes both back. tap() pairs every click with a wait on the label and a wait
 * on the server. Because of this, each later step starts only after the previous one has been
 * stored. The order matters, because each undo expects the count that the matching earlier tap
 * set.
 */
package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.TestApp.row;
import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.fragment.MineCopywritingFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingItem;
import com.solvatec.net.Bean.CopywritingOperRecord;
import com.solvatec.net.Entity.CopywritingMultiItemEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A list row's like and save, the mine tab listing the liked one, and taking them back. */
@RunWith(RobolectricTestRunner.class)
public class LikeSaveTest {
    @Rule
    public final TestApp app = new TestApp();

    /** The server's record of copywriting 22 (row 0), for the signed-in user. */
    private static CopywritingOperRecord record() {
        // The record is fetched anew on each call, so the conditions passed to tap() always see
        // the latest server state.
        return TestApp.reply(ApiRequests.getCopywritingOperRecord(TestApp.token(), 22)).getData();
    }

    /** Taps a row's button and waits for the row's label and the server's record. */
    private static void tap(RecyclerView list, int button, int label, String shows, java.util.function.BooleanSupplier server) {
        // Row 0 is looked up again inside the wait instead of being held, so a row rebound after
        // the server's answer is still the one read.
        row(list, 0).findViewById(button).performClick();
        TestApp.await(shows, () -> shows.equals(text(row(list, 0), label)));
        TestApp.await(shows + " on the server", server);
    }

    @Test
    public void likeAndSaveCountOnTheServerAndCanBeTakenBack() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        RecyclerView list = CopyScreens.morningList(main);
        tap(list, R.id.ll_like, R.id.tv_like, "1", () -> record().getLike_times() == 1);
        tap(list, R.id.ll_save, R.id.tv_save, "1", () -> record().getMySaved() == 1);

        // the mine tab's 文案 page lists it under 点赞
        MineCopywritingFragment page = TestApp.minePage(TestApp.mineTab(main), 1, MineCopywritingFragment.class);
        page.requireView().findViewById(R.id.btn_thumb).performClick();
        RecyclerView liked = page.requireView().findViewById(R.id.rv_cpytList);
        row(liked, 1, 0);
        // The first entry of the liked list wraps a CopywritingItem; its id must be 22, the
        // copywriting liked above.
        assertEquals(22, ((CopywritingItem) ((CopywritingMultiItemEntity) ((BaseQuickAdapter<?, ?>) liked.getAdapter()).getData().get(0)).getItem()).getId());

        // After the unlike the label shows the word 点赞 again and not "0".
        tap(list, R.id.ll_like, R.id.tv_like, "点赞", () -> record().getLike_times() == 0);
        tap(list, R.id.ll_save, R.id.tv_save, "收藏", () -> record().getMySaved() == 0);
    }
}
