package com.belvitix.tsc.goods;

import static com.belvitix.tsc.goods.GoodsTestBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.activity.watermark.VideoTextureDownActivity;
import com.belvitix.tsc.activity.watermark.downloadImageActivity;
import com.belvitix.tsc.tools.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** Job 24: image sets and video clips download for the members they are free for; others are offered VIP. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDownloadTest {
    private GoodsTestBackend backend;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        backend = new GoodsTestBackend();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private <T extends android.app.Activity> T next(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String[] downloads() {
        String[] names = new File(AppContextHolder.instance.getDownloadDir()).list();
        return names == null ? new String[0] : names;
    }

    @Test
    public void anImageSetIsLikedAndDownloadedByAMemberOnly() {
        backend.login("demo", "demo123");
        downloadImageActivity.start(host, "城市夜景组图", 2);
        downloadImageActivity page = next(downloadImageActivity.class);
        RecyclerView grid = page.findViewById(R.id.viewRecyclerView);
        waitFor("the images", () -> grid.getAdapter().getItemCount() == 2);
        assertEquals("城市夜景组图", text(page, R.id.viewTitle));

        page.findViewById(R.id.thumbLayout).performClick();
        waitFor("the like", () -> text(page, R.id.detailThumb).equals("1"));

        // not a member: the VIP offer, no files
        page.findViewById(R.id.viewSave_).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("请开通会员", ((TextView) offer.findViewById(R.id.title)).getText().toString());
        offer.findViewById(R.id.confirm).performClick();
        assertEquals(BuyVipActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, downloads().length);

        backend.loginAsVip("demo", "demo123", "工具会员", "月卡");
        downloadImageActivity.start(host, "城市夜景组图", 2);
        downloadImageActivity member = next(downloadImageActivity.class);
        waitFor("the images", () -> ((RecyclerView) member.findViewById(R.id.viewRecyclerView)).getAdapter().getItemCount() == 2);
        assertEquals("1", text(member, R.id.detailThumb));
        member.findViewById(R.id.viewSave_).performClick();
        waitFor("the download", () -> text(member, R.id.viewSave_).equals("已保存 2 张图片到相册"));
        assertEquals(2, downloads().length);
    }

    @Test
    public void aVideoClipDownloadsWhole() throws Exception {
        backend.loginAsVip("demo", "demo123", "工具会员", "月卡");
        VideoTextureDownActivity.start(host, "雨天窗台片段", 5, "");
        VideoTextureDownActivity page = next(VideoTextureDownActivity.class);
        assertEquals("雨天窗台片段", text(page, R.id.viewTitle));
        waitFor("the clip's detail", () -> text(page, R.id.detailThumb).equals("0"));
        page.findViewById(R.id.viewSave_).performClick();
        waitFor("the download", () -> text(page, R.id.viewSave_).equals("视频已保存至相册"));
        String[] files = downloads();
        assertEquals(1, files.length);
        byte[] clip;
        try (InputStream in = getClass().getResourceAsStream("/media/clip.mp4")) {
            clip = in.readAllBytes();
        }
        assertArrayEquals(clip, Files.readAllBytes(new File(AppContextHolder.instance.getDownloadDir(), files[0]).toPath()));
        assertFalse(files[0].isEmpty());
    }
}
