/*
 * Robolectric tests of the large-picture viewer and of saving all pictures from a copywriting's
 * details. Before each test the author uploads two 640x480 black pictures to copywriting 21 and
 * storage permissions are granted, so the screens have pictures to show and may write to the
 * gallery. The tests press the viewer's like, save and download buttons, then check both the
 * on-screen counts and the server's operation record fetched through record(). The download test
 * decodes the bytes written to the gallery and scans them for the watermark. Another test opens
 * copywriting 22, which has no pictures, to show that like and save change nothing there.
 */
package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.TestApp.row;
import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.copywriting.CheckImgCopywritingActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingDetailsActivity;
import com.belvitix.tsc.fragment.ImgFragment;
import com.belvitix.tsc.tools.AppContextHolder;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingOperRecord;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** A copywriting's pictures large, like / save there, saving one with the user's watermark, and saving all. */
@RunWith(RobolectricTestRunner.class)
public class LargeImagesTest {
    @Rule
    public final TestApp app = new TestApp();

    @Before
    public void twoBlackPictures() {
        // the author gives copywriting 21 (the 早安 list's second row) two pictures
        CopyScreens.upload("writer", "writer123", 21, 640, 480, Color.BLACK);
        CopyScreens.upload("writer", "writer123", 21, 640, 480, Color.BLACK);
        // Both storage permissions are granted before any screen opens, for the save and download
        // steps later on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Reads the signed-in user's record for copywriting 21 straight from the backend, so asserts
     * check what the server stored and not only what the screen shows.
     */
    private static CopywritingOperRecord record() {
        return TestApp.reply(ApiRequests.getCopywritingOperRecord(TestApp.token(), 21)).getData();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures with their pixels, text drawn
    public void largePicturesLikeSaveAndDownloadWithWatermark() throws Exception {
        View row = row(CopyScreens.morningList(CopyScreens.signIn(app, "demo", "demo123")), 1);
        ((ViewGroup) row.findViewById(R.id.vg_images)).getChildAt(1).performClick();
        CheckImgCopywritingActivity large = app.follow(CheckImgCopywritingActivity.class);
        View root = large.getWindow().getDecorView();
        ViewPager pager = large.findViewById(R.id.vp_bigImages);
        TestApp.await("the pictures", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("2/2", text(root, R.id.tv_ImageNum));
        // the screen's own record first (its answer tints the icons), so it can't overwrite the like's answer
        TestApp.await("the record", () -> ((ImageView) large.findViewById(R.id.thumbIcon)).getImageTintList() != null);

        large.findViewById(R.id.ll_thumb).performClick();
        // The like must show as 1 on screen and as myThumbed 1 on the server before the second
        // click takes it back.
        TestApp.await("the like", () -> "1".equals(text(root, R.id.thumbNum)) && record().getMyThumbed() == 1);
        large.findViewById(R.id.ll_thumb).performClick();
        TestApp.await("the like taken back", () -> record().getMyThumbed() == 0);
        large.findViewById(R.id.ll_save).performClick();
        TestApp.await("the save", () -> "1".equals(text(root, R.id.saveNum)));

        // getItem(1) gives the fragment of the second picture, the one on show; a long press on it
        // opens the card sheet.
        ImgFragment shown = (ImgFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        shown.requireView().findViewById(R.id.viewIm_).performLongClick(); // the card sheet knows of the save
        assertEquals("已收藏", text(TestApp.showingDialog().getWindow().getDecorView(), R.id.tvSave));
        TestApp.showingDialog().dismiss();
        // The download waits for the fragment to hold its picture, so the click starts with a
        // bitmap in place.
        TestApp.await("the picture to load", () -> shown.getImage() != null);
        // The capture of gallery picture 1 is taken before the click, so the bytes the download
        // writes end up in written.
        ByteArrayOutputStream written = TestApp.galleryPicture(1);
        large.findViewById(R.id.ll_download).performClick();
        TestApp.await("the download count", () -> "1".equals(text(root, R.id.downloadNum)) && record().getDownload_times() == 1);
        Bitmap saved = CopyScreens.decoded(written);
        // Comparing the pixel count, 640 * 480 = 307200, checks the uploaded size whichever way
        // the picture is turned.
        assertEquals("the uploaded size", 640 * 480, saved.getWidth() * saved.getHeight());
        // the watermark "图片坊@文案新人", light on black at the bottom right, reaches further left with the name
        int left = saved.getWidth();
        // Only the bottom quarter is scanned: with a height of 480, rows 360 to 479.
        for (int y = saved.getHeight() * 3 / 4; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                // On a black picture any pixel with red above 40 counts as watermark text; left
                // ends as the smallest such x, or the full width when none is found.
                if (Color.red(saved.getPixel(x, y)) > 40) {
                    left = Math.min(left, x);
                }
            }
        }
        // With a width of 640 the watermark must start between x 321 and 479; a missing watermark
        // leaves left at 640 and fails.
        assertTrue("the watermark starts at " + left, left > saved.getWidth() / 2 && left < saved.getWidth() * 3 / 4);
        TestApp.touch(root, "返回");
        assertTrue(large.isFinishing());
    }

    @Test
    public void noLikeOrSaveOfAPictureThatIsNotThere() throws Exception {
        app.signIn("demo", "demo123");
        // The viewer is started directly for copywriting 22 with author 2 at position 0.
        CheckImgCopywritingActivity large = app.start(CheckImgCopywritingActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), CheckImgCopywritingActivity.class)
                .putExtra("", 22).putExtra("author_id", 2).putExtra("currentPos", 0)); // 22 has no pictures
        // With no pictures the counter reads 1/0, which marks the copywriting as loaded.
        TestApp.await("the copywriting", () -> "1/0".equals(text(large.getWindow().getDecorView(), R.id.tv_ImageNum)));
        large.findViewById(R.id.ll_thumb).performClick();
        large.findViewById(R.id.ll_save).performClick();
        // Half a second is run so any like or save request would have reached the server before
        // the record is read.
        TestApp.run(500);
        CopywritingOperRecord record = TestApp.reply(ApiRequests.getCopywritingOperRecord(TestApp.token(), 22)).getData();
        // Neither flag is set when the sum is 0, as long as both are zero or positive.
        assertEquals(0, record.getMyThumbed() + record.getMySaved());
    }

    @Test
    public void allPicturesAreSavedAtOnce() throws Exception {
        app.signIn("demo", "demo123");
        CopywritingDetailsActivity details = app.start(CopywritingDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CopywritingDetailsActivity.class).putExtra("copywriting_id", 21));
        View root = details.getWindow().getDecorView();
        // 共2张配图 shows once the details screen knows both pictures.
        TestApp.await("the copywriting", () -> "共2张配图".equals(text(root, R.id.hdbottom)));
        // both downloads make the folder at once
        assertFalse(new File(AppContextHolder.INSTANCE.getDownloadDir()).exists());
        details.findViewById(R.id.viewSave_).performClick();
        // the gallery scan of each file answers at the latest after its time-out
        TestApp.await("both pictures", () -> "图片已保存至相册".equals(text(root, R.id.viewSave_)));
        // Besides the button text, the screen's own saved flag must be set.
        assertTrue(details.isSaved());
    }
}
