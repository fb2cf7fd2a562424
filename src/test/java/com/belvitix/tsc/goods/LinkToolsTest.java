package com.belvitix.tsc.goods;

import static com.belvitix.tsc.goods.GoodsTestBackend.lastToast;
import static com.belvitix.tsc.goods.GoodsTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.LoginActivity;
import com.belvitix.tsc.activity.MoreLinksActivity;
import com.belvitix.tsc.activity.WebLogoActivity;
import com.belvitix.tsc.activity.watermark.VideoExtractActivity;
import com.belvitix.tsc.fragment.HomeFragment;
import com.belvitix.tsc.fragment.HomeRecoFragment;
import com.belvitix.tsc.tools.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Jobs 29 and 34: a video from a copied share link, the web tools page and the batch links. */
@RunWith(RobolectricTestRunner.class)
public class LinkToolsTest {
    private GoodsTestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new GoodsTestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aShareLinkGoesToTheParserAndAnExtractedVideoIsSaved() {
        AppCompatActivity main = GoodsBrowseTest.host(HomeFragment.newInstance());
        EditText link = main.findViewById(R.id.viewLinks);
        link.setText("看看这个视频 https://v.example.com/s/abc123 复制打开");
        main.findViewById(R.id.viewGetVideos).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        backend.login("demo", "demo123");
        main.findViewById(R.id.viewGetVideos).performClick();
        // the stand-in reaches no video platform: the parser's refusal is what the user reads
        waitFor("the parser answer", () -> "暂不支持该链接".equals(lastToast()));

        // the result page, with what a successful parse gives it
        String base = backend.server.baseUrl();
        VideoExtractActivity.start(main, "海边日落", base + "/media/clip.mp4", base + "/media/goods-a.png");
        Intent open = shadowOf(main).getNextStartedActivity();
        VideoExtractActivity page = Robolectric.buildActivity(VideoExtractActivity.class, open).setup().get();
        assertEquals("海边日落", text(page, R.id.viewTitle));
        page.findViewById(R.id.copyTitle).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("海边日落", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        page.findViewById(R.id.viewSave_).performClick();
        waitFor("the saved video", () -> text(page, R.id.viewSave_).equals("视频已保存至相册"));
        File[] saved = new File(AppContextHolder.instance.getVideoDir()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".mp4") && saved[0].length() > 0);
    }

    @Test
    public void webToolsPageAndBatchLinks() {
        backend.login("demo", "demo123");
        AppCompatActivity main = GoodsBrowseTest.host(HomeFragment.newInstance());
        main.findViewById(R.id.viewWeb).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        WebLogoActivity page = Robolectric.buildActivity(WebLogoActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.viewWeb);
        waitFor("the web tools page", () -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("网页版"));

        // batch links, from the materials tab's recommend page
        AppCompatActivity host = GoodsBrowseTest.host(HomeRecoFragment.newInstance(1));
        host.findViewById(R.id.homeDisMaskBatch).performClick();
        Intent batch = shadowOf(host).getNextStartedActivity();
        MoreLinksActivity links = Robolectric.buildActivity(MoreLinksActivity.class, batch).setup().get();
        links.findViewById(R.id.viewSave_).performClick();
        assertEquals("请先提取并勾选视频", lastToast());
        ((EditText) links.findViewById(R.id.viewLinks)).setText("https://v.example.com/s/one\nhttps://v.example.com/s/two");
        links.findViewById(R.id.viewGetVideos).performClick();
        waitFor("both links answered", () -> "暂不支持该链接".equals(lastToast()));
        assertEquals(0, ((RecyclerView) links.findViewById(R.id.viewRecyclerView)).getAdapter().getItemCount());
    }
}
