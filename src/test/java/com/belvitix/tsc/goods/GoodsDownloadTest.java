/*
 * Tests saving from an image set page and from a video clip page. As a non-member, saving a set
 * leads to the VIP offer. becomeMember then grants membership on the backend and feeds a
 * successful WeChat payment answer, after which the same save stores both pictures. A clip that is
 * free for members is then saved, and the file is compared byte for byte with the backend's own
 * data file. Saved files are found through AppContextHolder's download directory.
 */
package com.belvitix.tsc.goods;

import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.activity.watermark.VideoTextureDownActivity;
import com.belvitix.tsc.activity.watermark.downloadImageActivity;
import com.belvitix.tsc.tools.AppContextHolder;
import com.belvitix.tsc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/** Downloads and their rule: image sets and video clips, for a non-member and a member; the backend's own files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the image set's grid gets its height
public class GoodsDownloadTest {
    @Rule
    public final TestApp app = new TestApp();

    /**
     * listFiles returns null if the directory does not exist, which would make the stream at the
     * end of the test throw.
     */
    private static File[] downloads() {
        return new File(AppContextHolder.instance.getDownloadDir()).listFiles();
    }

    private static byte[] shipped(String file) throws Exception {
        // The path is relative, so the tests must run from the directory that holds
        // stubs/backend/data.
        return Files.readAllBytes(Path.of("stubs/backend/data", file));
    }

    /** On the VIP page just opened: the backend's grant (what a paid order gives), then WeChat's payment answer. */
    private void becomeMember() throws Exception {
        // This must run right after the VIP offer is confirmed, so that BuyVipActivity is the next
        // activity started.
        BuyVipActivity vip = app.follow(BuyVipActivity.class);
        // The grant comes before the payment answer, so the page's refresh after the answer
        // already sees the membership.
        app.backend.grantVip("demo", "工具会员", "月卡", "");
        // The test starts WXPayEntryActivity itself and calls onResp, as the WeChat SDK would
        // after a payment.
        app.start(WXPayEntryActivity.class, new Intent()).onResp(new PayResp()); // errCode 0: paid
        // The level text joins the grant's level name and card type with "·".
        TestApp.await("the membership", () -> text(vip, R.id.tv_level).equals("工具会员·月卡"));
    }

    private VideoTextureDownActivity clip(MainActivity main, String name) throws Exception {
        GoodsBrowseTest.openMaterial(main, name);
        VideoTextureDownActivity clip = app.follow(VideoTextureDownActivity.class);
        // The thumbnail detail text becomes non-empty only once the clip's data has loaded.
        TestApp.await("the clip's detail", () -> !text(clip, R.id.detailThumb).isEmpty());
        return clip;
    }

    @Test
    public void imageSetsAndClipsDownloadAlongTheRulesPathForEachTier() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        GoodsBrowseTest.openMaterial(main, "城市夜景组图");
        downloadImageActivity page = app.follow(downloadImageActivity.class);
        RecyclerView grid = page.findViewById(R.id.viewRecyclerView);
        // This set has two images, which matches the count of 2 passed to pagerOpensOn.
        TestApp.await("the images", () -> grid.getAdapter().getItemCount() == 2);
        TestApp.row(grid, 0).performClick();
        GoodsBuyTest.pagerOpensOn(app, 0, 2);

        // not a member: the VIP offer; a member: both pictures
        page.findViewById(R.id.viewSave_).performClick();
        // Confirming the non-member dialog opens the VIP page that becomeMember follows.
        TestApp.showingDialog().findViewById(R.id.confirm).performClick();
        becomeMember();
        page.findViewById(R.id.viewSave_).performClick();
        // The button reports the number saved: 2, the whole set.
        TestApp.await("the download", () -> text(page, R.id.viewSave_).equals("已保存 2 张图片到相册"));

        // a member downloads a clip free for members, whole
        VideoTextureDownActivity free = clip(main, "雨天窗台片段");
        free.findViewById(R.id.viewSave_).performClick();
        TestApp.await("the download", () -> text(free, R.id.viewSave_).equals("视频已保存至相册"));
        // get() fails the test if no .mp4 file was written.
        File video = Arrays.stream(downloads()).filter(f -> f.getName().endsWith(".mp4")).findFirst().get();
        assertArrayEquals(shipped("media/clip.mp4"), Files.readAllBytes(video.toPath()));
    }
}
