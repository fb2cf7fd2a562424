package com.belvitix.tsc.topic;

import static com.belvitix.tsc.topic.TopicBrowseTest.names;
import static com.belvitix.tsc.topic.TopicTestBackend.await;
import static com.belvitix.tsc.topic.TopicTestBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.ClipImageActivity;
import com.belvitix.tsc.activity.copywriting.AddCopywritingTopicActivity;
import com.belvitix.tsc.activity.copywriting.CheckCopywritingTopicActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingTopicItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Job 19: a topic that does not exist yet is created from the search, with a cropped header image. */
@RunWith(RobolectricTestRunner.class)
public class TopicCreateTest {
    private TopicTestBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new TopicTestBackend();
        token = backend.login("demo", "demo123");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static File png(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void newTopicIsCreatedWithItsHeaderImageAndOpens() throws Exception {
        Activity check = Robolectric.buildActivity(CheckCopywritingTopicActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.input_keyword)).setText("周末计划");
        RecyclerView found = check.findViewById(R.id.rv_topicSearch);
        waitFor("the create row", () -> names(found).equals(List.of("周末计划")));
        found.measure(0, 0);
        found.layout(0, 0, 480, 2000);
        android.widget.TextView addLabel = found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_topicAdd);
        assertEquals(android.view.View.VISIBLE, addLabel.getVisibility());
        assertEquals("点击添加新专题", addLabel.getText().toString());
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent create = shadowOf(check).getNextStartedActivityForResult().intent;
        assertEquals(AddCopywritingTopicActivity.class.getName(), create.getComponent().getClassName());

        Activity add = Robolectric.buildActivity(AddCopywritingTopicActivity.class, create).setup().get();
        assertEquals("#周末计划#", ((android.widget.TextView) add.findViewById(R.id.tv_topicName)).getText().toString());
        // no header image yet: refused on the spot
        add.findViewById(R.id.viewTopicConfirm).performClick();
        assertEquals("请先选择专题抬头图片", ShadowToast.getTextOfLatestToast());

        // pick an image, crop it as a topic background
        File picked = png("picked");
        add.findViewById(R.id.iv_change).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>(List.of(picked.getPath()));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        Intent clip = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(ClipImageActivity.class.getName(), clip.getComponent().getClassName());
        assertEquals(picked.getPath(), clip.getStringExtra("path"));
        assertEquals(3, clip.getIntExtra("category", 0));
        File clipped = png("clipped");
        shadowOf(add).receiveResult(clip, Activity.RESULT_OK,
                new Intent().putExtra("result_path", clipped.getPath()).putExtra("thumb_path", ""));
        assertNotNull(((ImageView) add.findViewById(R.id.iv_topicImage)).getDrawable());

        add.findViewById(R.id.viewTopicConfirm).performClick();
        waitFor("the new topic", add::isFinishing);
        Intent created = shadowOf(add).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        int id = created.getIntExtra("topic_id", 0);
        assertTrue(id > 0);

        // the backend keeps it, with the uploaded header, under the creator's topics
        CopywritingTopicItem topic = await(ApiRequests.getCopywritingTopic(token, id)).getData();
        assertEquals("周末计划", topic.getName());
        try (InputStream header = new URL(topic.getUri()).openStream()) {
            assertArrayEquals(Files.readAllBytes(clipped.toPath()), header.readAllBytes());
        }
        assertEquals(List.of("周末计划"), List.of(await(ApiRequests.getCopywritingTopicsOfMine(token, 0, 1, 10))
                .getData().getList().get(0).getName()));
        // the same name cannot be created twice
        assertEquals("该专题已存在", await(ApiRequests.addCopywritingTopicWithHeader(token, "周末计划",
                okhttp3.MultipartBody.Part.createFormData("topic", "h.png",
                        okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), clipped)))).getMsg());

        // back in the topic list, the new topic opens
        shadowOf(check).receiveResult(create, Activity.RESULT_OK, created);
        Intent opened = shadowOf(check).getNextStartedActivity();
        assertEquals(CopywritingTopicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getIntExtra("topic_id", 0));
        assertTrue(opened.getBooleanExtra("new_created", false));
    }
}
