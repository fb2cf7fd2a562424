/*
 * Robolectric tests for adding pictures to a copywriting that has none. pictureScreen signs in,
 * taps share on the morning list's first row, waits for the picture request dialog and then the
 * agreement dialog, confirms each one, and follows to the add screen. addPictures answers the
 * screen's picker with named files and publishes them. The tests cover a successful upload checked
 * against the backend, a refusal when nothing is picked or when another account added pictures
 * first, and a picked file that is not a picture.
 */
package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.TestApp.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.copywriting.AddCopywritingImagesActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.solvatec.net.ApiRequests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Adding pictures to a copywriting that has none, as a row's share asks for them. */
@RunWith(RobolectricTestRunner.class)
public class AddImagesTest {
    /**
     * Provides the test backend, sign-in and the follow helper used by every test.
     */
    @Rule
    public final TestApp app = new TestApp();

    /** Picks pictures on the add screen (the image picker's answer) and publishes them. */
    private static void addPictures(AddCopywritingImagesActivity screen, String... names) {
        // The tap must come first: receiveResult answers the intent that this tap started.
        screen.findViewById(R.id.viewAdd).performClick();
        shadowOf(screen).receiveResult(TestApp.nextStarted(), Activity.RESULT_OK, TestApp.picked(names));
        screen.findViewById(R.id.tv_cpyrtPublish).performClick();
    }

    /** The 早安 list's first row (copywriting 22, no pictures): its share asks for pictures, then the upload agreement. */
    private AddCopywritingImagesActivity pictureScreen() throws Exception {
        RecyclerView list = CopyScreens.morningList(app.signIn("demo", "demo123"));
        row(list, 0).findViewById(R.id.ll_share).performClick();
        // The two dialogs are told apart by the views they contain, not by their order.
        TestApp.await("the request for pictures", () -> TestApp.showingDialog() != null
                && TestApp.showingDialog().findViewById(R.id.consequenceTip) != null);
        TestApp.showingDialog().findViewById(R.id.confirm).performClick();
        TestApp.await("the upload agreement", () -> TestApp.showingDialog() != null
                && TestApp.showingDialog().findViewById(R.id.content) != null);
        TestApp.showingDialog().findViewById(R.id.confirm).performClick();
        // The add screen is the activity started by confirming the agreement.
        return app.follow(AddCopywritingImagesActivity.class);
    }

    @Test
    public void aRowWithoutPicturesAsksForSomeAfterTheUploadAgreement() throws Exception {
        AddCopywritingImagesActivity screen = pictureScreen();
        assertEquals("早安，世界很大，你很重要。", ((TextView) screen.findViewById(R.id.viewContent)).getText().toString());

        addPictures(screen, "a.png", "b.png");
        // The upload is asynchronous, so the test waits until the screen closes itself.
        TestApp.await("the upload", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result is checked against the backend by querying copywriting 22 directly, not by
        // reading the screen.
        List<String> images = TestApp.reply(ApiRequests.getCopywritingImagesAndThumbnails(TestApp.token(), 22))
                .getData().getUris();
        assertEquals(2, images.size());
        // Stored files are served from the test backend's uploads path.
        assertTrue(images.get(0).startsWith(app.backend.baseUrl() + "/uploads/"));
    }

    @Test
    public void noPicturesOrPicturesSomeoneElseAddedAreRefused() throws Exception {
        // Another account gives copywriting 22 a picture before this user reaches the add screen.
        CopyScreens.upload("writer", "writer123", 22, 300, 200, Color.BLUE);
        AddCopywritingImagesActivity screen = pictureScreen();
        // Publishing with nothing picked shows the toast at once, with no request.
        screen.findViewById(R.id.tv_cpyrtPublish).performClick();
        assertEquals("请先添加配图！", ShadowToast.getTextOfLatestToast());
        addPictures(screen, "d.png");
        TestApp.await("the refusal", () -> ShadowToast.showedToast("该文案已有配图"));
        // The refused screen stays open so the user can try again.
        assertFalse(screen.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a file that isn't a picture decodes to nothing
    public void aPickedFileThatIsNoPictureIsNotUploaded() throws Exception {
        AddCopywritingImagesActivity screen = pictureScreen();
        // The file has a picture's extension, but its bytes are plain text.
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.png");
        Files.write(notes.toPath(), "no picture".getBytes());
        ArrayList<String> picked = new ArrayList<>(List.of(notes.getPath()));
        screen.findViewById(R.id.viewAdd).performClick();
        // The result intent is built here instead of with the picked helper, so that a real file
        // path reaches the screen.
        shadowOf(screen).receiveResult(TestApp.nextStarted(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, picked));
        screen.findViewById(R.id.tv_cpyrtPublish).performClick();
        TestApp.await("the refusal", () -> ShadowToast.showedToast("配图上传失败，请重试！"));
    }
}
