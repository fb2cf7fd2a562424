package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.copywriting.CopyScreens.host;
import static com.belvitix.tsc.copywriting.CopyScreens.laidOut;
import static com.belvitix.tsc.copywriting.CopyScreens.row;
import static com.belvitix.tsc.copywriting.CopyTestBackend.await;
import static com.belvitix.tsc.copywriting.CopyTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.copywriting.AddCopywritingImagesActivity;
import com.belvitix.tsc.fragment.CopywritingListFragment;
import com.solvatec.net.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Job 9: a row's share makes a poster card of the text and its pictures, which can be saved; without pictures it asks for some. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen: the card's drawing fits the view cache
public class ShareCardTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CopyTestBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new CopyTestBackend();
        String writer = backend.login("writer", "writer123");
        File file = folder.newFile("p.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        await(ApiRequests.uploadCopywritingImage(writer, 21, MultipartBody.Part.createFormData("copywriting", "p.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), file))));
        token = backend.login("demo", "demo123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The 早安 list: row 0 is copywriting 22 (no pictures), row 1 is 21 (one picture). */
    private static FragmentActivity morningList() {
        FragmentActivity host = host(CopywritingListFragment.Companion.newInstanceWithParams(14, 0, ""));
        RecyclerView list = host.findViewById(R.id.viewRecyclerView);
        waitFor("the list", () -> laidOut(list).getAdapter().getItemCount() == 6);
        return host;
    }

    @Test
    public void posterCardIsMadeAndSaved() {
        FragmentActivity host = morningList();
        RecyclerView list = host.findViewById(R.id.viewRecyclerView);
        row(list, 1).findViewById(R.id.ll_share).performClick();
        // a loading dialog shows while the pictures are fetched, then the card
        waitFor("the share card", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_processing) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_processing).getVisibility() == View.GONE);
        Dialog card = ShadowDialog.getLatestDialog();
        card.findViewById(R.id.viewDown).performClick();
        waitFor("the saved card counted", () ->
                await(ApiRequests.getCopywritingOperRecord(token, 21)).getData().getDownload_times() == 1);
    }

    @Test
    public void aCopywritingWithoutPicturesAsksForSomeAfterTheUploadAgreement() {
        FragmentActivity host = morningList();
        RecyclerView list = host.findViewById(R.id.viewRecyclerView);
        row(list, 0).findViewById(R.id.ll_share).performClick();
        waitFor("the request for pictures", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.consequenceTip) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor("the upload agreement", () -> ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor("the picture screen", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent addImages = shadowOf(host).getNextStartedActivity();
        assertEquals(AddCopywritingImagesActivity.class.getName(), addImages.getComponent().getClassName());
        assertEquals(22, addImages.getIntExtra("copywriting_id", 0));
    }
}
