package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.copywriting.CopyTestBackend.await;
import static com.belvitix.tsc.copywriting.CopyTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.copywriting.AddCopywritingImagesActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Job 12: adding pictures to a copywriting that has none, as the list rows open the screen. */
@RunWith(RobolectricTestRunner.class)
public class AddImagesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CopyTestBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new CopyTestBackend();
        token = backend.login("demo", "demo123");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The intent CopywritingListFragment builds for a row without pictures (request 701). */
    private static Intent addImagesIntent(int id, String content) {
        return new Intent(RuntimeEnvironment.getApplication(), AddCopywritingImagesActivity.class)
                .putExtra("copywriting_id", id).putExtra("copywriting_content", content);
    }

    private String picture(String name) throws Exception {
        File file = folder.newFile(name);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void picturesAreUploadedAndTheCopywritingComesBackWithThem() throws Exception {
        AddCopywritingImagesActivity screen = Robolectric.buildActivity(AddCopywritingImagesActivity.class,
                addImagesIntent(2, "慢一点没关系，只要方向是向前。")).setup().get();
        assertEquals("慢一点没关系，只要方向是向前。", ((TextView) screen.findViewById(R.id.viewContent)).getText().toString());

        screen.findViewById(R.id.tv_cpyrtPublish).performClick();
        assertEquals("请先添加配图！", ShadowToast.getTextOfLatestToast());

        // the add button opens the picker; its answer fills the grid (two pictures and the add tile)
        screen.findViewById(R.id.viewAdd).performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent picker = shadow.getNextStartedActivity();
        ArrayList<String> chosen = new ArrayList<>(List.of(picture("a.jpg"), picture("b.jpg")));
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, chosen));
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rv_CpyrtImage)).getAdapter().getItemCount());

        screen.findViewById(R.id.tv_cpyrtPublish).performClick();
        waitFor("the upload", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(2, shadow.getResultIntent().getIntExtra("", 0));
        assertEquals("慢一点没关系，只要方向是向前。", shadow.getResultIntent().getStringExtra("content"));
        List<String> images = await(ApiRequests.getCopywritingImagesAndThumbnails(token, 2)).getData().getUris();
        assertEquals(2, images.size());
        assertTrue(images.get(0).startsWith(backend.server.baseUrl() + "/uploads/"));
    }

    @Test
    public void anotherUserCannotAddToPicturesSomeoneElseAdded() throws Exception {
        AddCopywritingImagesActivity first = Robolectric.buildActivity(AddCopywritingImagesActivity.class,
                addImagesIntent(3, "今天多走的一步，是明天少绕的一段路。")).setup().get();
        first.findViewById(R.id.viewAdd).performClick();
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(List.of(picture("c.jpg")))));
        first.findViewById(R.id.tv_cpyrtPublish).performClick();
        waitFor("the first upload", first::isFinishing);

        backend.login("reader", "reader123");
        AddCopywritingImagesActivity second = Robolectric.buildActivity(AddCopywritingImagesActivity.class,
                addImagesIntent(3, "今天多走的一步，是明天少绕的一段路。")).setup().get();
        second.findViewById(R.id.viewAdd).performClick();
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(List.of(picture("d.jpg")))));
        second.findViewById(R.id.tv_cpyrtPublish).performClick();
        waitFor("the refusal", () -> "该文案已有配图".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, second.isFinishing());
    }
}
