package com.belvitix.tsc.goods;

import static com.belvitix.tsc.goods.GoodsTestBackend.await;
import static com.belvitix.tsc.goods.GoodsTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.LoginActivity;
import com.belvitix.tsc.activity.VideoClearLogoActivity;
import com.belvitix.tsc.activity.watermark.ImageClearLogoActivity;
import com.belvitix.tsc.activity.watermark.Md5Activity;
import com.belvitix.tsc.fragment.HomeRecoFragment;
import com.belvitix.tsc.fragment.MineFilesFragment;
import com.belvitix.tsc.tools.AppContextHolder;
import com.belvitix.tsc.tools.FileHelper;
import com.solvatec.net.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Jobs 30-33: image and video watermark removal and the MD5 change, each picked from the materials tab's
 * tools, writing into the tools' output folder that the mine tab lists; login first, free uses for non-members.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkToolsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GoodsTestBackend backend;
    private AppCompatActivity tools;

    @Before
    public void setUp() throws Exception {
        backend = new GoodsTestBackend();
        // the user allows storage access when the tools ask
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tools = GoodsBrowseTest.host(HomeRecoFragment.newInstance(1));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private File media(String name) throws Exception {
        File file = folder.newFile(name);
        try (InputStream in = getClass().getResourceAsStream("/media/" + name)) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        return file;
    }

    /** Taps a tool, answers the file picker with file, and opens the screen the tool starts. */
    private <T extends Activity> T pick(int tool, File file, Class<T> screen) {
        tools.findViewById(tool).performClick();
        Intent picker = shadowOf(tools).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(tools).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent open = shadowOf(tools).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static File[] outputs() {
        File[] files = new File(AppContextHolder.instance.getOutputDir()).listFiles();
        return files == null ? new File[0] : files;
    }

    private int freeTimes(String token) {
        return await(ApiRequests.freeTimes2(token, "see", 0)).getData().getTimes();
    }

    @Test
    public void imageWatermarkSpendsAFreeUseAndThenOffersSharing() throws Exception {
        File image = media("goods-a.png");
        ImageClearLogoActivity guest = pick(R.id.homePicDisMask, image, ImageClearLogoActivity.class);
        guest.findViewById(R.id.viewSaves).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        String token = backend.login("demo", "demo123");
        int times = freeTimes(token);
        assertTrue(times > 0);
        ImageClearLogoActivity page = pick(R.id.homePicDisMask, image, ImageClearLogoActivity.class);
        page.findViewById(R.id.viewSaves).performClick();
        waitFor("the free-use offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("使用微信分享好礼", ((TextView) offer.findViewById(R.id.viewFree)).getText().toString());
        offer.findViewById(R.id.viewFree).performClick();
        waitFor("the cleaned image", () -> text(page, R.id.viewSaves).equals("下载完成"));
        assertEquals(1, outputs().length);
        assertTrue(outputs()[0].getName().endsWith("图片去水印.png"));
        waitFor("one free use spent", () -> freeTimes(token) == times - 1);
        // job 33: the mine tab's files page lists it
        AppCompatActivity mine = GoodsBrowseTest.host(MineFilesFragment.newInstance("去水印"));
        assertEquals("共 1 个文件，最新：" + outputs()[0].getName(), text(mine, R.id.tv_preview1));

        // with no free use left, the offer is to share for one
        await(ApiRequests.changeTimes(token, "dec", times - 1));
        ImageClearLogoActivity again = pick(R.id.homePicDisMask, image, ImageClearLogoActivity.class);
        again.findViewById(R.id.viewSaves).performClick();
        waitFor("the share offer", () -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("微信分享解锁", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.viewFree)).getText().toString());
    }

    @Test
    public void videoWatermarkIsRemovedForAMember() throws Exception {
        File video = media("clip.mp4");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "112");
        backend.loginAsVip("demo", "demo123", "工具会员", "月卡");
        VideoClearLogoActivity page = pick(R.id.viewRed, video, VideoClearLogoActivity.class);
        page.findViewById(R.id.viewSave).performClick();
        waitFor("the cleaned video", () -> text(page, R.id.viewSave).equals("视频已保存至相册"));
        File[] out = outputs();
        assertEquals(1, out.length);
        assertTrue(out[0].getName().endsWith("视频去水印.mp4") && out[0].length() > 0);
        assertNotEquals(FileHelper.INSTANCE.md5(video), FileHelper.INSTANCE.md5(out[0]));
    }

    @Test
    public void md5ChangeWritesADifferentFileAndSpendsAFreeUse() throws Exception {
        File video = media("clip.mp4");
        Md5Activity guest = pick(R.id.viewOrange, video, Md5Activity.class);
        guest.findViewById(R.id.viewSave).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        String token = backend.login("demo", "demo123");
        int times = freeTimes(token);
        Md5Activity page = pick(R.id.viewOrange, video, Md5Activity.class);
        assertEquals("原MD5:" + FileHelper.INSTANCE.md5(video), text(page, R.id.viewMD5_start));
        page.findViewById(R.id.viewSave).performClick();
        waitFor("the new file", () -> text(page, R.id.viewSave).equals("视频已保存至相册"));
        File[] out = outputs();
        assertEquals(1, out.length);
        String md5 = FileHelper.INSTANCE.md5(out[0]);
        assertEquals("新MD5:" + md5, text(page, R.id.viewMD5_End));
        assertNotEquals(FileHelper.INSTANCE.md5(video), md5);
        waitFor("one free use spent", () -> freeTimes(token) == times - 1);
    }
}
