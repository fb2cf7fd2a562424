/*
 * Tests changing the avatar and the header background from the mine tab. open() signs in and taps
 * the mine tab's view for the screen, and that screen's dialog starts an album pick. pickAndCrop
 * answers the pick with a generated picture, runs ClipImageActivity, checks its category and hands
 * its result back. The screen then uploads the picture and returns the new URL as its result,
 * which is checked against SpUtil and the user info from the API. The header can also use one of
 * the app's own backgrounds, chosen from a grid dialog.
 */
package com.belvitix.tsc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.ClipImageActivity;
import com.belvitix.tsc.activity.setting.AvatarActivity;
import com.belvitix.tsc.activity.setting.MineHeaderActivity;
import com.belvitix.tsc.tools.SpUtil;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.UserBeanItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A new avatar or header background, picked, cropped and uploaded, or chosen from the app's. */
@RunWith(RobolectricTestRunner.class)
public class AvatarHeaderTest {
    @Rule
    public final TestApp app = new TestApp();

    /** Signs in and taps the mine tab's view that opens the screen. */
    private <A extends Activity> A open(int view, Class<A> screen) throws Exception {
        // requireView throws if the mine tab's view has not been created.
        TestApp.mineTab(app.signIn("demo", "demo123")).requireView().findViewById(view).performClick();
        return app.follow(screen);
    }

    /** Answers the album pick, then runs the crop screen the app opens and hands its result back. */
    private void pickAndCrop(Activity screen, int category) throws Exception {
        // The next activity started must be the album picker.
        Intent album = TestApp.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The album answers RESULT_OK with the file Uri of a picture made by TestApp.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(TestApp.picture("picked.png"))));
        ClipImageActivity clip = app.follow(ClipImageActivity.class);
        // The category extra tells the crop screen which image it crops: these tests expect 1 for
        // the avatar and 2 for the header. The default 0 makes a missing extra fail.
        assertEquals(category, clip.getIntent().getIntExtra("category", 0));
        // right_btn confirms the crop.
        clip.findViewById(R.id.right_btn).performClick();
        // handBack delivers the crop screen's result back to the screen that opened it.
        TestApp.handBack(clip, screen);
    }

    private static UserBeanItem me() {
        // Reads the signed-in user's current profile from the backend.
        return TestApp.reply(ApiRequests.getUserInfo(TestApp.token(), 0)).getData();
    }

    @Test
    public void anAlbumPictureIsCroppedRoundAndBecomesTheAvatar() throws Exception {
        AvatarActivity avatar = open(R.id.iv_authImg, AvatarActivity.class);
        avatar.findViewById(R.id.viewChangeAvatarTip).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.viewOpenAlbum).performClick();
        pickAndCrop(avatar, 1);

        // The result intent is set only after the upload answers.
        TestApp.await("the uploaded avatar", () -> shadowOf(avatar).getResultIntent() != null);
        String url = shadowOf(avatar).getResultIntent().getStringExtra("new_avatar");
        // The URL must lie under the backend's /uploads/, so the picture was uploaded; it is also
        // the message if the check fails.
        assertTrue(url, url.startsWith(app.backend.baseUrl() + "/uploads/"));
        // The new avatar is also stored locally under USER_AVATAR.
        assertEquals(url, SpUtil.getString("USER_AVATAR", ""));
        assertEquals(url, me().getAvatar());
        TestApp.touch(avatar.getWindow().getDecorView(), "返回");
        // "返回" finishes the screen.
        assertTrue(avatar.isFinishing());
    }

    @Test
    public void theHeaderBackgroundComesFromACroppedPictureOrFromTheAppsOwn() throws Exception {
        MineHeaderActivity header = open(R.id.viewMineHeader, MineHeaderActivity.class);
        header.findViewById(R.id.viewChangeHeaderTip).performClick();
        // viewSelectImage starts the album pick, just as viewOpenAlbum does for the avatar.
        ShadowDialog.getLatestDialog().findViewById(R.id.viewSelectImage).performClick();
        pickAndCrop(header, 2);
        TestApp.await("the uploaded background", () -> shadowOf(header).getResultIntent() != null);
        String uploaded = shadowOf(header).getResultIntent().getStringExtra("new_bg");
        assertTrue(uploaded, uploaded.startsWith(app.backend.baseUrl() + "/uploads/"));
        // The backend's profile now holds the uploaded background.
        assertEquals(uploaded, me().getHeader_bg());

        // One the app offers: pick the second one and confirm.
        header.findViewById(R.id.viewChangeHeaderTip).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.viewAppHeader).performClick();
        // The wait looks for the grid dialog's confirm button, since the latest dialog is the one
        // that contains it.
        TestApp.await("the app's backgrounds", () -> ShadowDialog.getLatestDialog().findViewById(R.id.imHeaderSelectConfirm) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        TestApp.row(picker.findViewById(R.id.viewRecyclerView), 2, 1).performClick();
        picker.findViewById(R.id.imHeaderSelectConfirm).performClick();
        // The backend serves the app's own backgrounds under /app/; the chosen one must come back
        // as this URL.
        String appBg = app.backend.baseUrl() + "/app/header2.png";
        // This is an await rather than an assert, because the result intent already holds the
        // uploaded URL until the new choice replaces it.
        TestApp.await("the app background", () -> appBg.equals(shadowOf(header).getResultIntent().getStringExtra("new_bg")));
        // The backend's profile also switched to the app's background.
        assertEquals(appBg, me().getHeader_bg());
        TestApp.touch(header.getWindow().getDecorView(), "返回");
        assertTrue(header.isFinishing());
    }
}
