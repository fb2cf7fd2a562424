package com.belvitix.tsc.topic;

import static com.belvitix.tsc.topic.TopicSteps.handBack;
import static com.belvitix.tsc.topic.TopicSteps.names;
import static com.belvitix.tsc.topic.TopicSteps.next;
import static com.belvitix.tsc.topic.TopicSteps.row;
import static com.belvitix.tsc.topic.TopicSteps.tab;
import static com.belvitix.tsc.topic.TopicSteps.tapRow;
import static com.belvitix.tsc.topic.TopicSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.ClipImageActivity;
import com.belvitix.tsc.activity.copywriting.AddCopywritingTopicActivity;
import com.belvitix.tsc.activity.copywriting.CheckCopywritingTopicActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.tools.SpUtil;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.solvatec.net.ApiRequests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Job 19: a topic is created from the search with a cropped header; job 20: the mine tab lists one's topics. */
@RunWith(RobolectricTestRunner.class)
public class TopicCreateTest {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void aTopicNamedInTheSearchIsCreatedWithACroppedHeaderAndOpens() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        tab(main, 0).findViewById(R.id.tv_topicCheck).performClick();
        CheckCopywritingTopicActivity check = next(app, CheckCopywritingTopicActivity.class);
        ((EditText) check.findViewById(R.id.input_keyword)).setText("周末计划");
        RecyclerView found = check.findViewById(R.id.rv_topicSearch);
        TestApp.await("the create row", () -> names(found).equals(List.of("周末计划")));
        assertEquals("点击添加新专题", text(row(found, 0), R.id.tv_topicAdd));
        row(found, 0).performClick();
        AddCopywritingTopicActivity add = next(app, AddCopywritingTopicActivity.class);
        assertEquals("#周末计划#", text(add, R.id.tv_topicName));
        add.findViewById(R.id.viewTopicConfirm).performClick();
        assertEquals("请先选择专题抬头图片", ShadowToast.getTextOfLatestToast());

        // the album (a stand-in) gives a picture, the crop screen cuts the header from it
        File picture = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", picture);
        add.findViewById(R.id.iv_change).performClick();
        shadowOf(add).receiveResult(TestApp.nextStarted(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(List.of(picture.getPath()))));
        ClipImageActivity clip = next(app, ClipImageActivity.class);
        clip.findViewById(R.id.right_btn).performClick();
        handBack(clip, add);
        add.findViewById(R.id.viewTopicConfirm).performClick();
        TestApp.await("the new topic", add::isFinishing);
        handBack(add, check);

        CopywritingTopicActivity page = next(app, CopywritingTopicActivity.class);
        assertEquals("#周末计划#", text(page, R.id.tv_topicActivityTitle));
        String header = TestApp.reply(ApiRequests.getCopywritingTopic(SpUtil.getString("TAG_TOKEN", ""),
                page.getTopicId())).getData().getUri();
        assertTrue(header, header.startsWith(app.backend.baseUrl()));

        // job 20: back on the main screen, the mine tab's 我的专题 (made at start) holds it when opened
        RecyclerView mine = tab(main, 3).findViewById(R.id.rv_topics_mine);
        TestApp.await("the new topic on 我的专题", () -> names(mine).contains("周末计划"));
    }

    @Test
    public void theMineTabListsTheTopicsOneMadeAndOpensThem() throws Exception {
        MainActivity main = app.signIn("writer", "writer123");
        tapRow(tab(main, 3), "节日祝福");
        CopywritingTopicActivity page = next(app, CopywritingTopicActivity.class);
        assertEquals("#节日祝福#", text(page, R.id.tv_topicActivityTitle));
    }
}
