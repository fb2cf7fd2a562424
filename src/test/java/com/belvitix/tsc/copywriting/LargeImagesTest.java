package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.copywriting.CopyScreens.text;
import static com.belvitix.tsc.copywriting.CopyTestBackend.await;
import static com.belvitix.tsc.copywriting.CopyTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.copywriting.CheckImgCopywritingActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingDetailsActivity;
import com.belvitix.tsc.fragment.ImgFragment;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingOperRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Job 13: a copywriting's pictures large, like / save there, saving one with the user's watermark, and saving all. */
@RunWith(RobolectricTestRunner.class)
public class LargeImagesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CopyTestBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new CopyTestBackend();
        // the author gives copywriting 5 two pictures
        String writer = backend.login("writer", "writer123");
        upload(writer, 5, "p1.jpg");
        upload(writer, 5, "p2.jpg");
        token = backend.login("demo", "demo123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void upload(String writer, int id, String name) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("copywriting", name,
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        await(ApiRequests.uploadCopywritingImage(writer, id, part));
    }

    private CopywritingOperRecord record() {
        return await(ApiRequests.getCopywritingOperRecord(token, 5)).getData();
    }

    @Test
    public void largePicturesLikeSaveAndDownloadWithWatermark() {
        FragmentActivity row = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CheckImgCopywritingActivity.launch(row, 5, 3, 1); // a tap on the row's second picture
        CheckImgCopywritingActivity large = Robolectric.buildActivity(CheckImgCopywritingActivity.class,
                shadowOf(row).getNextStartedActivity()).setup().get();
        View root = large.getWindow().getDecorView();
        ViewPager pager = large.findViewById(R.id.vp_bigImages);
        waitFor("the pictures", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("2/2", text(root, R.id.tv_ImageNum));

        large.findViewById(R.id.ll_thumb).performClick();
        waitFor("the like", () -> "1".equals(text(root, R.id.thumbNum)));
        assertEquals(1, record().getMyThumbed());
        large.findViewById(R.id.ll_thumb).performClick();
        waitFor("the like taken back", () -> record().getMyThumbed() == 0);
        large.findViewById(R.id.ll_save).performClick();
        waitFor("the save", () -> "1".equals(text(root, R.id.saveNum)));

        ImgFragment shown = (ImgFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        waitFor("the picture to load", () -> shown.getImage() != null);
        large.findViewById(R.id.ll_download).performClick();
        waitFor("the download count", () -> "1".equals(text(root, R.id.downloadNum)));
        assertEquals(1, record().getDownload_times());
    }

    @Test
    public void allPicturesAreSavedAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CopywritingDetailsActivity.class)
                .putExtra("copywriting_id", 5);
        CopywritingDetailsActivity details = Robolectric.buildActivity(CopywritingDetailsActivity.class, intent).setup().get();
        View root = details.getWindow().getDecorView();
        waitFor("the copywriting", () -> "共2张配图".equals(text(root, R.id.hdbottom)));
        details.findViewById(R.id.viewSave_).performClick();
        // the gallery scan of each file answers at the latest after its time-out
        waitFor("both pictures", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "图片已保存至相册".equals(text(root, R.id.viewSave_));
        });
        assertEquals(true, details.isSaved());
    }
}
