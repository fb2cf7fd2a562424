package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.copywriting.CopyTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.PreviewImgActivity;
import com.belvitix.tsc.activity.copywriting.SelectCopywritingAtActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Job 11, the editor's pickers: @-ing a user (request 609) and previewing the chosen pictures (request 600). */
@RunWith(RobolectricTestRunner.class)
public class PublishPickersTest {
    private CopyTestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new CopyTestBackend();
        backend.login("demo", "demo123");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void atPickerOffersOtherUsersSearchesByNicknameAndReturnsThePick() {
        SelectCopywritingAtActivity picker = Robolectric.buildActivity(SelectCopywritingAtActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCopywritingAtActivity.class)).setup().get();
        RecyclerView recom = list(picker, R.id.rv_atRecom);
        waitFor("the recommended users", () -> recom.getAdapter().getItemCount() == 2); // everyone but demo

        ((EditText) picker.findViewById(R.id.input_keyword)).setText("小鹿");
        assertEquals(View.GONE, picker.findViewById(R.id.recomRefreshLayout).getVisibility());
        RecyclerView found = list(picker, R.id.rv_atSearch);
        waitFor("the search", () -> found.getAdapter().getItemCount() == 1);
        list(picker, R.id.rv_atSearch); // lays out the rows that arrived
        TextView name = found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nickname);
        assertEquals("小鹿写字", name.getText().toString());

        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(3, shadow.getResultIntent().getIntExtra("at_id", 0));
        assertEquals("小鹿写字", shadow.getResultIntent().getStringExtra("nickname"));
    }

    @Test
    public void previewPagesThePicturesAndGivesBackWhatIsLeft() {
        ArrayList<String> chosen = new ArrayList<>(List.of("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImgActivity.class)
                .putExtra("img_pos", 1).putStringArrayListExtra("img_selected", chosen);
        PreviewImgActivity preview = Robolectric.buildActivity(PreviewImgActivity.class, intent).setup().get();
        TextView title = preview.findViewById(R.id.tv_imgPreviewTitle);
        assertEquals("2/3", title.getText().toString());

        preview.findViewById(R.id.delBtn).performClick();
        assertEquals("2/2", title.getText().toString());
        preview.findViewById(R.id.imPreviewBack).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(List.of("/sdcard/a.jpg", "/sdcard/c.jpg"),
                shadowOf(preview).getResultIntent().getStringArrayListExtra("preview_result"));
    }
}
