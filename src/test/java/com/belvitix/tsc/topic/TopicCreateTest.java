/*
 * Creates a topic end to end. A keyword with no match leaves only the create row in the search,
 * and that row opens AddCopywritingTopicActivity with the name wrapped in #. Confirming without a
 * header is refused, so the test answers the album pick with an image and confirms the crop before
 * confirming again. The new topic page then opens and its add action raises the agreement dialog.
 * Finally the backend stores an uploaded header, and the mine tab's topic list shows the new
 * topic.
 */
package com.belvitix.tsc.topic;

import static com.belvitix.tsc.TestApp.handBack;
import static com.belvitix.tsc.TestApp.row;
import static com.belvitix.tsc.TestApp.tab;
import static com.belvitix.tsc.TestApp.text;
import static com.belvitix.tsc.topic.TopicSteps.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.ClipImageActivity;
import com.belvitix.tsc.activity.copywriting.AddCopywritingTopicActivity;
import com.belvitix.tsc.activity.copywriting.CheckCopywritingTopicActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.solvatec.net.ApiRequests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A topic is created from the search with a cropped header. */
@RunWith(RobolectricTestRunner.class)
public class TopicCreateTest {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void aTopicNamedInTheSearchIsCreatedWithACroppedHeaderAndOpens() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        tab(main, 0).findViewById(R.id.tv_topicCheck).performClick();
        CheckCopywritingTopicActivity check = app.follow(CheckCopywritingTopicActivity.class);
        ((EditText) check.findViewById(R.id.input_keyword)).setText("周末计划");
        RecyclerView found = check.findViewById(R.id.rv_topicSearch);
        TestApp.await("the create row", () -> names(found).equals(List.of("周末计划")));
        // The only row is the create row, marked by its add label instead of a count.
        assertEquals("点击添加新专题", text(row(found, 0), R.id.tv_topicAdd));
        row(found, 0).performClick();
        AddCopywritingTopicActivity add = app.follow(AddCopywritingTopicActivity.class);
        assertEquals("#周末计划#", text(add, R.id.tv_topicName));
        add.findViewById(R.id.viewTopicConfirm).performClick();
        // The refusal toast is shown on the click itself, so the latest toast is read without
        // waiting.
        assertEquals("请先选择专题抬头图片", ShadowToast.getTextOfLatestToast());

        // the album (a stand-in) gives a picture, the crop screen cuts the header from it
        add.findViewById(R.id.iv_change).performClick();
        // The tap started an album pick; the test answers that intent with RESULT_OK and a picked
        // image, and the crop screen starts from it.
        shadowOf(add).receiveResult(TestApp.nextStarted(), Activity.RESULT_OK, TestApp.picked("picked.png"));
        ClipImageActivity clip = app.follow(ClipImageActivity.class);
        // Confirming the crop returns the header to the add screen; only after that does the topic
        // confirm go through.
        clip.findViewById(R.id.right_btn).performClick();
        handBack(clip, add);
        add.findViewById(R.id.viewTopicConfirm).performClick();
        // Creation goes through the backend, so the add screen finishing marks it done. Its result
        // then goes back to the search screen, which opens the topic page.
        TestApp.await("the new topic", add::isFinishing);
        handBack(add, check);

        CopywritingTopicActivity page = app.follow(CopywritingTopicActivity.class);
        assertEquals("#周末计划#", text(page, R.id.tv_topicActivityTitle));
        // 添加文案 takes a touch while the page's snackbar points at it
        View root = page.getWindow().getDecorView();
        TestApp.await("the snackbar", () -> TestApp.texts(root).contains("专题已创建，点击右下角按钮添加第一条文案吧"));
        TestApp.touch(root, "添加文案");
        TestApp.await("the agreement", () -> TestApp.showingDialog() != null);
        TestApp.showingDialog().dismiss();
        String header = TestApp.reply(ApiRequests.getCopywritingTopic(TestApp.token(),
                page.getTopicId())).getData().getUri();
        // The header was uploaded, since the stored URI points at the test backend; the assert
        // message shows the URI on failure.
        assertTrue(header, header.startsWith(app.backend.baseUrl()));

        // back on the main screen, the mine tab's 我的专题 (made at start) holds it when opened
        RecyclerView mine = tab(main, 3).findViewById(R.id.rv_topics_mine);
        TestApp.await("the new topic on 我的专题", () -> names(mine).contains("周末计划"));
    }
}
