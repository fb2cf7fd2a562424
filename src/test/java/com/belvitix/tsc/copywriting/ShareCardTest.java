/*
 * Checks that share posters and picture cards are saved as images that contain the uploaded red
 * pictures. The set-up gives copywriting 21 one red picture and copywriting 20 two, one portrait
 * and one landscape, and grants storage permissions. The first test opens the poster for rows 1
 * and 2, toggles its text box, and saves it. It then checks copywriting 20's download count on the
 * server. The second test long-presses a large picture, waits through reflection until the card
 * dialog holds its bitmap, saves the card, and then favourites it and takes the favourite back.
 */
package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.TestApp.row;
import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.copywriting.CheckImgCopywritingActivity;
import com.belvitix.tsc.view.ShareCardDialog;
import com.solvatec.net.ApiRequests;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

/** A row's share makes a poster of the text and its pictures, and a long press on a large picture a card; both are saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, which the drawing of a card must fit
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures with their pixels
public class ShareCardTest {
    @Rule
    public final TestApp app = new TestApp();

    @Before
    public void pictures() {
        // the 早安 list's second row (copywriting 21) gets one red picture, its third (20) two
        CopyScreens.upload("writer", "writer123", 21, 300, 400, Color.RED);
        CopyScreens.upload("writer", "writer123", 20, 300, 400, Color.RED);
        // The second picture is landscape, 400×300, so row 2's poster combines both orientations.
        CopyScreens.upload("writer", "writer123", 20, 400, 300, Color.RED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Saves what a share sheet made with its word's button, and checks that the saved picture holds the red pictures. */
    private static void savesTheRedPicture(Dialog sheet, String word) {
        // The capture is prepared before the button is touched, so the save's bytes land in
        // written.
        ByteArrayOutputStream written = TestApp.galleryPicture(2);
        TestApp.touch(sheet.getWindow().getDecorView(), word);
        TestApp.await("the saved picture", () -> written.size() > 0);
        // More than 1000 pixels of the decoded image must match pure red.
        assertTrue(CopyScreens.pixelsOf(CopyScreens.decoded(written), Color.RED) > 1000);
    }

    @Test
    public void thePosterOfOneAndOfTwoPicturesIsSaved() throws Exception {
        RecyclerView list = CopyScreens.morningList(CopyScreens.signIn(app, "demo", "demo123"));
        for (int position : new int[]{1, 2}) {
            row(list, position).findViewById(R.id.ll_share).performClick();
            // The poster is ready once its processing view is gone; the dialog and the view are
            // null-checked before that view is read.
            TestApp.await("the poster", () -> TestApp.showingDialog() != null
                    && TestApp.showingDialog().findViewById(R.id.ll_processing) != null
                    && TestApp.showingDialog().findViewById(R.id.ll_processing).getVisibility() == View.GONE);
            Dialog poster = TestApp.showingDialog();
            View box = poster.findViewById(R.id.etCpyrtTxt);
            TestApp.touch(poster.getWindow().getDecorView(), "展开/收起文字框");
            // At xhdpi one dp is two pixels, so 800 is 400 dp, and the second touch returns the
            // box to 200.
            assertEquals(800, box.getLayoutParams().height);
            TestApp.touch(poster.getWindow().getDecorView(), "展开/收起文字框");
            assertEquals(200, box.getLayoutParams().height); // 100 dp
            savesTheRedPicture(poster, "保存");
            poster.dismiss();
        }
        // Only row 2's copywriting, 20, is checked for one counted download.
        TestApp.await("the saves counted", () -> TestApp.reply(ApiRequests.getCopywritingOperRecord(
                TestApp.token(), 20)).getData().getDownload_times() == 1);
    }

    /** Whether the card dialog has made its card (it shows no sign of it). */
    private static boolean cardMade(Dialog sheet) throws ReflectiveOperationException {
        // The button's listener must be an inner class of the dialog. Its this$0 field leads to
        // the dialog instance, and the dialog's cardBitmap field is then read from that instance.
        // A listener of any other shape would throw NoSuchFieldException.
        View button = sheet.findViewById(R.id.viewCard);
        Object listener = shadowOf(button).getOnClickListener();
        Field owner = listener.getClass().getDeclaredField("this$0");
        Field card = ShareCardDialog.class.getDeclaredField("cardBitmap");
        owner.setAccessible(true);
        card.setAccessible(true);
        return card.get(owner.get(listener)) != null;
    }

    @Test
    public void aLongPressOnALargePictureOffersItAsACardToSaveAndToFavourite() throws Exception {
        View row = row(CopyScreens.morningList(CopyScreens.signIn(app, "demo", "demo123")), 1);
        ((ViewGroup) row.findViewById(R.id.vg_images)).getChildAt(0).performClick();
        ViewPager pager = app.follow(CheckImgCopywritingActivity.class).findViewById(R.id.vp_bigImages);
        TestApp.await("the picture", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.viewIm_).performLongClick();
        Dialog card = TestApp.showingDialog();
        // The condition cannot throw a checked exception, so a reflection failure is rethrown as
        // an AssertionError and fails the test.
        TestApp.await("the card", () -> {
            try {
                return cardMade(card);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        savesTheRedPicture(card, "保存卡片");

        View root = card.getWindow().getDecorView();
        TestApp.touch(root, "收藏");
        // The card sheet's label and the server's saved flag must both change before the favourite
        // is taken back.
        TestApp.await("the favourite", () -> "已收藏".equals(text(root, R.id.tvSave)) && saved() == 1);
        TestApp.touch(root, "已收藏");
        TestApp.await("the favourite taken back", () -> "收藏".equals(text(root, R.id.tvSave)) && saved() == 0);
    }

    /**
     * Reads copywriting 21's saved flag for the signed-in user from the server.
     */
    private static int saved() {
        return TestApp.reply(ApiRequests.getCopywritingOperRecord(TestApp.token(), 21)).getData().getMySaved();
    }
}
