package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.copywriting.CopyScreens.host;
import static com.belvitix.tsc.copywriting.CopyScreens.laidOut;
import static com.belvitix.tsc.copywriting.CopyTestBackend.await;
import static com.belvitix.tsc.copywriting.CopyTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.copywriting.AddCopywritingActivity;
import com.belvitix.tsc.activity.copywriting.SelectCopywritingAtActivity;
import com.belvitix.tsc.activity.copywriting.SelectCopywritingTopicActivity;
import com.belvitix.tsc.fragment.CopywritingFragment;
import com.belvitix.tsc.view.FlowLayout;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.CopywritingItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Job 11: publishing from the copywriting tab's "+": the agreement first, then text, category, #topic, @user, picture. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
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

    @Test
    public void agreementThenACopywritingWithCategoryTopicMentionAndPicture() throws Exception {
        FragmentActivity main = host(CopywritingFragment.newInstance());
        TabLayout tabs = main.findViewById(R.id.copywritingTabLayout);
        waitFor("the categories", () -> tabs.getTabCount() == 4);

        // the first publish asks for the publishing agreement
        main.findViewById(R.id.viewCpyrtAdd).performClick();
        waitFor("the agreement", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.confirm).performClick();
        waitFor("the editor", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent editorIntent = shadowOf(main).getNextStartedActivity();
        AddCopywritingActivity editor = Robolectric.buildActivity(AddCopywritingActivity.class, editorIntent).setup().get();
        ShadowActivity shadow = shadowOf(editor);

        EditText input = editor.findViewById(R.id.ev_cpyrtInput);
        input.append("早起的人，风都是甜的。");
        editor.findViewById(R.id.tip_topic).performClick();
        Intent topicPick = shadow.getNextStartedActivity();
        assertEquals(SelectCopywritingTopicActivity.class.getName(), topicPick.getComponent().getClassName());
        shadow.receiveResult(topicPick, Activity.RESULT_OK, new Intent().putExtra("topic_name", "早安打卡").putExtra("topic_id", 1));

        editor.findViewById(R.id.tip_at).performClick();
        Intent atIntent = shadow.getNextStartedActivity();
        SelectCopywritingAtActivity atPicker = Robolectric.buildActivity(SelectCopywritingAtActivity.class, atIntent).setup().get();
        RecyclerView users = atPicker.findViewById(R.id.rv_atRecom);
        waitFor("the users", () -> laidOut(users).getAdapter().getItemCount() == 2);
        laidOut(users).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadow.receiveResult(atIntent, Activity.RESULT_OK, shadowOf(atPicker).getResultIntent());
        assertTrue(input.getText().toString(), input.getText().toString().contains("#早安打卡#"));
        assertTrue(input.getText().toString(), input.getText().toString().contains("@"));

        editor.findViewById(R.id.tip_addpic).performClick();
        File picture = folder.newFile("p.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(List.of(picture.getPath()))));

        editor.findViewById(R.id.tv_cpyrtPublish).performClick();
        assertEquals("请选择文案分类！", ShadowToast.getTextOfLatestToast());
        FlowLayout categories = editor.findViewById(R.id.cpyrtCategory);
        categories.getChildAt(0).performClick();
        editor.findViewById(R.id.tv_cpyrtPublish).performClick();
        waitFor("the publish", editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        CopywritingItem mine = await(ApiRequests.getCopywritingListOfMine(token, 0, 0, 1, 10)).getData().getList().get(0);
        assertTrue(mine.getName().contains("早起的人，风都是甜的。"));
        assertEquals(List.of("早安打卡"), mine.getTopic_names());
        assertEquals(1, mine.getAt_linkmans().size());
        assertEquals(1, mine.getCard_res().getVrs_image().size());
    }
}
