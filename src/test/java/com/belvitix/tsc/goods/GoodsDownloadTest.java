package com.belvitix.tsc.goods;

import static org.junit.Assert.assertArrayEquals;
import static com.belvitix.tsc.goods.GoodsBuyTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.activity.setting.SettingActivity;
import com.belvitix.tsc.activity.watermark.GoodsFiles;
import com.belvitix.tsc.activity.watermark.VideoTextureDownActivity;
import com.belvitix.tsc.activity.watermark.downloadImageActivity;
import com.belvitix.tsc.tools.AppContextHolder;
import com.belvitix.tsc.tools.SpUtil;
import com.belvitix.tsc.wxapi.WXPayEntryActivity;
import com.king.app.updater.service.DownloadService;
import com.solvatec.net.ApiRequests;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 24 and the download rule: image sets and video clips, for each price tier; the backend's own files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the image set's grid gets its height
public class GoodsDownloadTest {
    @Rule
    public final TestApp app = new TestApp();

    private static File[] downloads() {
        return new File(AppContextHolder.instance.getDownloadDir()).listFiles();
    }

    private static byte[] shipped(String file) throws Exception {
        return Files.readAllBytes(Path.of("stubs/backend/data", file));
    }

    /** On the VIP page just opened: the backend's grant (what a paid order gives), then WeChat's payment answer. */
    private void becomeMember() throws Exception {
        BuyVipActivity vip = app.follow(BuyVipActivity.class);
        RecyclerView privileges = vip.findViewById(R.id.vip_privilege);
        TestApp.await("the privileges", () -> privileges.findViewHolderForAdapterPosition(0) != null);
        GoodsBrowseTest.showsPicture(privileges.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.privilege_icon),
                "the first privilege's picture", b -> b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == Color.rgb(230, 120, 100));
        app.backend.grantVip("demo", "工具会员", "月卡", "");
        app.start(WXPayEntryActivity.class, new Intent()).onResp(new PayResp()); // errCode 0: paid
        TestApp.await("the membership", () -> text(vip, R.id.tv_level).equals("工具会员·月卡"));
    }

    /** What the rule leaves the user for each seed material: download, become a member, or buy. */
    private static List<String> paths(MainActivity main) {
        List<String> out = new ArrayList<>();
        for (int id = 1; id <= 7; id++) {
            if (GoodsFiles.INSTANCE.mayDownload(main, TestApp.reply(ApiRequests.getGoodsDetail2(SpUtil.getString("TAG_TOKEN", ""), id)).getData())) {
                out.add("download");
            } else {
                out.add(TestApp.texts(TestApp.showingDialog().findViewById(R.id.title)).get(0));
                TestApp.showingDialog().findViewById(R.id.cancel).performClick();
            }
        }
        return out;
    }

    private VideoTextureDownActivity clip(MainActivity main, String name) throws Exception {
        GoodsBrowseTest.openMaterial(main, name);
        VideoTextureDownActivity clip = app.follow(VideoTextureDownActivity.class);
        TestApp.await("the clip's detail", () -> !text(clip, R.id.detailThumb).isEmpty());
        return clip;
    }

    @Test
    public void imageSetsAndClipsDownloadAlongTheRulesPathForEachTier() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        assertEquals(List.of("请开通会员", "请开通会员", "购买素材", "请开通会员", "请开通会员", "请开通会员", "购买素材"), paths(main));
        GoodsBrowseTest.openMaterial(main, "城市夜景组图");
        downloadImageActivity page = app.follow(downloadImageActivity.class);
        RecyclerView grid = page.findViewById(R.id.viewRecyclerView);
        TestApp.await("the images", () -> grid.getAdapter().getItemCount() == 2);
        GoodsBrowseTest.tap(grid, 0);
        GoodsBuyTest.pagerOpensOn(app, 0, 2);

        // not a member: the VIP offer; a member: both pictures
        page.findViewById(R.id.viewSave_).performClick();
        TestApp.showingDialog().findViewById(R.id.confirm).performClick();
        becomeMember();
        assertEquals(List.of("download", "download", "购买素材", "download", "download", "download", "购买素材"), paths(main));
        page.findViewById(R.id.viewSave_).performClick();
        TestApp.await("the download", () -> text(page, R.id.viewSave_).equals("已保存 2 张图片到相册"));

        // a member downloads a clip free for members, whole
        VideoTextureDownActivity free = clip(main, "雨天窗台片段");
        free.findViewById(R.id.viewSave_).performClick();
        TestApp.await("the download", () -> text(free, R.id.viewSave_).equals("视频已保存至相册"));
        File video = Arrays.stream(downloads()).filter(f -> f.getName().endsWith(".mp4")).findFirst().get();
        assertArrayEquals(shipped("media/clip.mp4"), Files.readAllBytes(video.toPath()));
    }

    @Test
    public void theUpdateDownloadWritesTheBackendsFile() throws Exception {
        GoodsBrowseTest.tab(app.signIn("demo", "demo123"), 3).findViewById(R.id.viewSetting).performClick();
        app.follow(SettingActivity.class).findViewById(R.id.viewBb).performClick();
        TestApp.await("the update offer", () -> TestApp.showingDialog() != null);
        TestApp.showingDialog().findViewById(R.id.viewStick).performClick();
        Robolectric.buildService(DownloadService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("apk");
        byte[] update = shipped("download/app.apk");
        TestApp.await("the update file", () -> dir.listFiles().length == 1 && dir.listFiles()[0].length() == update.length);
        assertArrayEquals(update, Files.readAllBytes(dir.listFiles()[0].toPath()));
    }
}
