package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.copywriting.CopyScreens.host;
import static com.belvitix.tsc.copywriting.CopyScreens.laidOut;
import static com.belvitix.tsc.copywriting.CopyScreens.row;
import static com.belvitix.tsc.copywriting.CopyScreens.text;
import static com.belvitix.tsc.copywriting.CopyTestBackend.await;
import static com.belvitix.tsc.copywriting.CopyTestBackend.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.fragment.CopywritingListFragment;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingOperRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: a list row's like and save, and taking them back. */
@RunWith(RobolectricTestRunner.class)
public class LikeSaveTest {
    private CopyTestBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new CopyTestBackend();
        token = backend.login("demo", "demo123");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private CopywritingOperRecord record(int id) {
        return await(ApiRequests.getCopywritingOperRecord(token, id)).getData();
    }

    @Test
    public void likeAndSaveCountOnTheServerAndCanBeTakenBack() {
        FragmentActivity host = host(CopywritingListFragment.Companion.newInstanceWithParams(14, 0, ""));
        RecyclerView list = host.findViewById(R.id.viewRecyclerView);
        waitFor("the list", () -> laidOut(list).getAdapter().getItemCount() == 6);
        assertEquals("点赞", text(row(list, 0), R.id.tv_like));
        int id = 22; // the newest of 早安

        row(list, 0).findViewById(R.id.ll_like).performClick();
        waitFor("the like", () -> "1".equals(text(row(list, 0), R.id.tv_like)));
        waitFor("the like on the server", () -> record(id).getLike_times() == 1);
        row(list, 0).findViewById(R.id.ll_save).performClick();
        waitFor("the save", () -> "1".equals(text(row(list, 0), R.id.tv_save)));
        waitFor("the save on the server", () -> record(id).getMySaved() == 1);

        row(list, 0).findViewById(R.id.ll_like).performClick();
        waitFor("the like taken back", () -> "点赞".equals(text(row(list, 0), R.id.tv_like)));
        waitFor("the like taken back on the server", () -> record(id).getLike_times() == 0);
        row(list, 0).findViewById(R.id.ll_save).performClick();
        waitFor("the save taken back", () -> "收藏".equals(text(row(list, 0), R.id.tv_save)));
        waitFor("the save taken back on the server", () -> record(id).getMySaved() == 0);
    }
}
