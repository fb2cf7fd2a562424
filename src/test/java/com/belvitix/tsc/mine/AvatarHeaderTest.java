package com.belvitix.tsc.mine;

import static com.belvitix.tsc.mine.MineTestBackend.await;
import static com.belvitix.tsc.mine.MineTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.ClipImageActivity;
import com.belvitix.tsc.activity.setting.AvatarActivity;
import com.belvitix.tsc.activity.setting.MineHeaderActivity;
import com.belvitix.tsc.tools.SpUtil;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.UserBeanItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Job 37: a new avatar or header background, picked, cropped and uploaded, or chosen from the app's. */
@RunWith(RobolectricTestRunner.class)
public class AvatarHeaderTest {
    private MineTestBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new MineTestBackend();
        token = MineTestBackend.login("demo", "demo123");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Uri pictureFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the album pick, then runs the crop screen the app opens and hands its result back. */
    private static void pickAndCrop(Activity screen, int category) throws Exception {
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(pictureFile()));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(category, crop.intent.getIntExtra("category", 0));
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop.intent).setup().get();
        clip.findViewById(R.id.right_btn).performClick();
        shadowOf(screen).receiveResult(crop.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
    }

    private UserBeanItem me() {
        return await(ApiRequests.getUserInfo(token, 0)).getData();
    }

    @Test
    public void anAlbumPictureIsCroppedRoundAndBecomesTheAvatar() throws Exception {
        AvatarActivity avatar = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        avatar.findViewById(R.id.viewChangeAvatarTip).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.viewOpenAlbum).performClick();
        pickAndCrop(avatar, 1);

        waitFor("the uploaded avatar", () -> shadowOf(avatar).getResultIntent() != null);
        String url = shadowOf(avatar).getResultIntent().getStringExtra("new_avatar");
        assertTrue(url, url.startsWith(backend.server.baseUrl() + "/uploads/"));
        assertEquals(url, SpUtil.getString("USER_AVATAR", ""));
        assertEquals(url, me().getAvatar());
    }

    @Test
    public void theHeaderBackgroundComesFromACroppedPictureOrFromTheAppsOwn() throws Exception {
        MineHeaderActivity header = Robolectric.buildActivity(MineHeaderActivity.class).setup().get();
        header.findViewById(R.id.viewChangeHeaderTip).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.viewSelectImage).performClick();
        pickAndCrop(header, 2);
        waitFor("the uploaded background", () -> shadowOf(header).getResultIntent() != null);
        String uploaded = shadowOf(header).getResultIntent().getStringExtra("new_bg");
        assertTrue(uploaded, uploaded.startsWith(backend.server.baseUrl() + "/uploads/"));
        assertEquals(uploaded, me().getHeader_bg());

        // One the app offers: pick the second one and confirm.
        header.findViewById(R.id.viewChangeHeaderTip).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.viewAppHeader).performClick();
        waitFor("the app's backgrounds", () -> ShadowDialog.getLatestDialog().findViewById(R.id.imHeaderSelectConfirm) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView list = picker.findViewById(R.id.viewRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.findViewById(R.id.imHeaderSelectConfirm).performClick();
        String appBg = backend.server.baseUrl() + "/app/header2.png";
        waitFor("the app background", () -> appBg.equals(shadowOf(header).getResultIntent().getStringExtra("new_bg")));
        assertEquals(appBg, me().getHeader_bg());
    }
}
