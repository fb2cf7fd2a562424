/*
 * Tests the copywriting editor that is reached from the copywriting tab's add button after the
 * publishing agreement is confirmed. openEditor() signs in, waits for the category tabs and the
 * agreement, confirms it and returns the editor. pickPictures() answers the editor's picture
 * request with a prepared result intent in place of the image picker. pick() drives the topic and
 * mention pickers by keyword and hands their choice back. The first test publishes, then reads the
 * user's newest copywriting from the server. The second checks that deleting in the preview
 * returns only the remaining paths.
 */
package com.belvitix.tsc.copywriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.PreviewImgActivity;
import com.belvitix.tsc.activity.copywriting.AddCopywritingActivity;
import com.belvitix.tsc.activity.copywriting.SelectCopywritingAtActivity;
import com.belvitix.tsc.activity.copywriting.SelectCopywritingTopicActivity;
import com.belvitix.tsc.view.FlowLayout;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Publishing from the copywriting tab's "+": the agreement first, then text, category, #topic, @user, pictures. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    @Rule
    public final TestApp app = new TestApp();

    /** From the copywriting tab's "+" through the publishing agreement to the editor. */
    private AddCopywritingActivity openEditor() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        main.switchTab(1);
        TabLayout tabs = main.findViewById(R.id.copywritingTabLayout);
        // The add button is tapped only after all four category tabs have loaded.
        TestApp.await("the categories", () -> tabs.getTabCount() == 4);
        main.findViewById(R.id.viewCpyrtAdd).performClick();
        // The dialog's content view is required as well, so that a dialog which is still building
        // does not count.
        TestApp.await("the agreement", () -> TestApp.showingDialog() != null
                && TestApp.showingDialog().findViewById(R.id.content) != null);
        TestApp.showingDialog().findViewById(R.id.confirm).performClick();
        return app.follow(AddCopywritingActivity.class);
    }

    /** Taps the editor's picture button and answers as the image picker does, with these pictures. */
    private static List<String> pickPictures(AddCopywritingActivity editor, String... names) {
        Intent picked = TestApp.picked(names);
        // The snapshot is taken before the result is delivered, and it is returned for later
        // comparison with the preview's result.
        List<String> paths = List.copyOf(picked.getStringArrayListExtra(ImageSelector.SELECT_RESULT)); // the editor empties its list
        TestApp.touch(editor.getWindow().getDecorView(), "图片");
        // The result is matched to the intent the 图片 touch started, so the editor treats it as its
        // own picker's answer.
        shadowOf(editor).receiveResult(TestApp.nextStarted(), Activity.RESULT_OK, picked);
        return paths;
    }

    /** Opens a picker from the editor, takes the first row (of its search for the keyword) and hands its answer back. */
    private void pick(Activity editor, String word, Class<? extends Activity> type, String keyword, int listId) throws Exception {
        // word is the visible label of the editor control that opens the picker.
        TestApp.touch(editor.getWindow().getDecorView(), word);
        Activity picker = app.follow(type);
        ((EditText) picker.findViewById(R.id.input_keyword)).setText(keyword);
        // The first row of the keyword's search results is the one chosen.
        TestApp.row(picker.findViewById(listId), 0).performClick();
        TestApp.handBack(picker, editor);
    }

    @Test
    public void agreementThenACopywritingWithCategoryTopicMentionAndPicture() throws Exception {
        AddCopywritingActivity editor = openEditor();
        EditText input = editor.findViewById(R.id.ev_cpyrtInput);
        input.append("早起的人，风都是甜的。");
        pick(editor, "#话题", SelectCopywritingTopicActivity.class, "早安打卡", R.id.rv_topicSearch);
        pick(editor, "@好友", SelectCopywritingAtActivity.class, "小鹿", R.id.rv_atSearch);
        // A picked topic is inserted between # signs. A mention is inserted as @ with the full
        // name, so the keyword 小鹿 yields @小鹿写字.
        assertTrue(input.getText().toString(), input.getText().toString().contains("#早安打卡#"));
        assertTrue(input.getText().toString(), input.getText().toString().contains("@小鹿写字"));
        pickPictures(editor, "p.png");

        editor.findViewById(R.id.tv_cpyrtPublish).performClick();
        // Publishing with no category is refused with this toast, and the editor stays open.
        assertEquals("请选择文案分类！", ShadowToast.getTextOfLatestToast());
        View categories = editor.findViewById(R.id.viewCpyrtCategory);
        TestApp.touch(editor.getWindow().getDecorView(), "文案分类");
        // Touching 文案分类 leaves the category panel hidden; only touching 分类 shows it.
        assertEquals(View.GONE, categories.getVisibility());
        TestApp.touch(editor.getWindow().getDecorView(), "分类");
        assertEquals(View.VISIBLE, categories.getVisibility());
        ((FlowLayout) editor.findViewById(R.id.cpyrtCategory)).getChildAt(0).performClick();
        editor.findViewById(R.id.tv_cpyrtPublish).performClick();
        // The editor finishes only once the publish has succeeded, and it reports RESULT_OK to its
        // caller.
        TestApp.await("the publish", editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // The newest copywriting is taken to be the first entry of the first page of ten.
        CopywritingItem mine = TestApp.reply(ApiRequests.getCopywritingListOfMine(TestApp.token(), 0, 0, 1, 10))
                .getData().getList().get(0);
        assertTrue(mine.getName().contains("早起的人，风都是甜的。"));
        assertEquals(List.of("早安打卡"), mine.getTopic_names());
        assertEquals(1, mine.getAt_linkmans().size());
        // Exactly one picture was picked, so the published card holds one image.
        assertEquals(1, mine.getCard_res().getVrs_image().size());
    }

    @Test
    public void aPickedPictureOpensThePreviewWhichGivesBackWhatIsLeft() throws Exception {
        AddCopywritingActivity editor = openEditor();
        List<String> picked = pickPictures(editor, "a.png", "b.png", "c.png");
        RecyclerView pictures = editor.findViewById(R.id.rv_CpyrtImage);
        // Row 1 is b.png, the second of three, which gives the title "2/3".
        TestApp.row(pictures, 1).findViewById(R.id.iv_image).performClick();
        PreviewImgActivity preview = app.follow(PreviewImgActivity.class);
        TextView title = preview.findViewById(R.id.tv_imgPreviewTitle);
        assertEquals("2/3", title.getText().toString());
        preview.findViewById(R.id.delBtn).performClick();
        // After the delete the total drops to 2 while the position stays 2, so c.png is now shown.
        assertEquals("2/2", title.getText().toString());
        preview.findViewById(R.id.imPreviewBack).performClick();
        TestApp.handBack(preview, editor);
        assertEquals(3, pictures.getAdapter().getItemCount()); // two pictures and the add cell
        // b.png is left out, and a.png and c.png keep their picked order.
        assertEquals(List.of(picked.get(0), picked.get(2)), shadowOf(preview).getResultIntent().getStringArrayListExtra("preview_result"));
    }
}
