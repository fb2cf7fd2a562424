/*
 * Tests video extraction from links on the materials tab, which is tab index 2. A share text
 * already on the clipboard at sign-in brings up a dialog that leads to VideoExtractActivity. Typed
 * input is refused with toasts when it is empty, when its host is not the backend's, or when the
 * page has no video. The web tools page loads its HTML with loadDataWithBaseURL. The batch page
 * extracts videos from several links, lists them, and saves only the checked ones. Share pages are
 * served at the backend's /v/ plus a number.
 */
package com.belvitix.tsc.goods;

import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.MoreLinksActivity;
import com.belvitix.tsc.activity.WebLogoActivity;
import com.belvitix.tsc.activity.watermark.VideoExtractActivity;
import com.belvitix.tsc.adapter.LinksListQuickAdapter;
import com.belvitix.tsc.tools.AppContextHolder;
import com.solvatec.net.Bean.VideoLink;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

/** A video from a copied share link, the web tools page and batch links, on the backend's share pages. */
@RunWith(RobolectricTestRunner.class)
public class LinkToolsTest {
    @Rule
    public final TestApp app = new TestApp();

    private MainActivity materials() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        // Tab index 2 is the materials tab.
        main.switchTab(2);
        // The batch tool view exists only once the tab's layout is inflated, so later findViewById
        // calls do not return null.
        TestApp.await("the materials tab's tools", () -> main.findViewById(R.id.homeDisMaskBatch) != null);
        return main;
    }

    private static File[] savedVideos() {
        // This lists the video directory; the assertions below expect only this test's saves in
        // it.
        return new File(AppContextHolder.instance.getVideoDir()).listFiles();
    }

    @Test
    public void aCopiedShareTextOpensThePagesVideoAndSavesIt() throws Exception {
        // copied in another app: a share text holding a link to a share page of the backend's
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, "看看这个视频 " + app.backend.baseUrl() + "/v/4 复制打开"));
        // The clipboard is set before the tab is shown, because the copied-link dialog is awaited
        // only after the tab opens.
        materials();
        TestApp.await("the copied-link dialog", () -> TestApp.showingDialog() != null);
        // viewStick in the dialog opens the extract page for the copied link.
        TestApp.showingDialog().findViewById(R.id.viewStick).performClick();
        VideoExtractActivity page = app.follow(VideoExtractActivity.class);
        // The title comes from share page 4.
        assertEquals("海边日落空镜", text(page, R.id.viewTitle));
        page.findViewById(R.id.viewSave_).performClick();
        TestApp.await("the saved video", () -> text(page, R.id.viewSave_).equals("视频已保存至相册"));
        // The saved file must equal the test resource /media/clip.mp4 byte for byte;
        // savedVideos()[0] expects exactly one file.
        assertArrayEquals(getClass().getResourceAsStream("/media/clip.mp4").readAllBytes(),
                Files.readAllBytes(savedVideos()[0].toPath()));
    }

    @Test
    public void emptyFieldsOtherHostsAndPagesWithoutAVideoAreRefused() throws Exception {
        MainActivity main = materials();
        // Each case pairs an input with the toast it must produce: an empty field, a host other
        // than the backend's, and backend page 1, which has no video.
        String[][] cases = {{"", "链接不能为空"}, {"看看 https://v.example.com/s/abc123 复制打开", "暂不支持该链接"},
                {app.backend.baseUrl() + "/v/1", "该页面没有视频"}};
        for (String[] c : cases) {
            // Toasts are reset so that a toast from an earlier case cannot satisfy this case's
            // wait.
            ShadowToast.reset();
            ((EditText) main.findViewById(R.id.viewLinks)).setText(c[0]);
            main.findViewById(R.id.viewGetVideos).performClick();
            TestApp.await(c[1], () -> ShadowToast.showedToast(c[1]));
        }
        // None of the three inputs started a screen.
        assertNull(TestApp.nextStarted());
    }

    @Test
    public void webToolsAndBatchLinksSaveTheCheckedVideos() throws Exception {
        MainActivity main = materials();
        // viewGreen opens the web tools page.
        main.findViewById(R.id.viewGreen).performClick();
        WebView web = app.follow(WebLogoActivity.class).findViewById(R.id.viewWeb);
        // The page's content arrives through loadDataWithBaseURL, not loadUrl, so the wait polls
        // the last data load.
        TestApp.await("the web tools page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("网页版"));

        main.findViewById(R.id.homeDisMaskBatch).performClick();
        MoreLinksActivity links = app.follow(MoreLinksActivity.class);
        ((EditText) links.findViewById(R.id.viewLinks)).setText(app.backend.baseUrl() + "/v/4\n" + app.backend.baseUrl() + "/v/5\n" + app.backend.baseUrl() + "/v/1");
        // Of the three links, pages 4 and 5 have videos and page 1 does not, giving the toast "2
        // taken, 1 not supported".
        links.findViewById(R.id.viewGetVideos).performClick();
        TestApp.await("two videos taken", () -> ShadowToast.showedToast("已提取 2 个视频，1 个链接暂不支持"));
        RecyclerView list = links.findViewById(R.id.viewRecyclerView);
        // childCount > 0 waits for rows to be laid out, so that getChildAt(0) below exists.
        TestApp.await("both videos listed", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        List<VideoLink> found = ((LinksListQuickAdapter) list.getAdapter()).getData();
        // The two descriptions are compared as a set, because the order of the list is not fixed.
        assertEquals(Set.of("海边日落空镜", "雨天窗台片段"), Set.of(found.get(0).getDesc(), found.get(1).getDesc()));
        // viewShow on a row is the check box; tapping it unchecks that row's video.
        list.getChildAt(0).findViewById(R.id.viewShow).performClick(); // uncheck one
        links.findViewById(R.id.viewSave_).performClick();
        // Only the one video still checked is saved.
        TestApp.await("the saved video", () -> text(links, R.id.viewSave_).equals("已保存 1 个视频到相册"));
        assertEquals(1, savedVideos().length);
    }
}
