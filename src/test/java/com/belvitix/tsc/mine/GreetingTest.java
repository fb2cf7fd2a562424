package com.belvitix.tsc.mine;

import static com.belvitix.tsc.mine.MineTestBackend.await;
import static com.belvitix.tsc.mine.MineTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.greeting.GreetingEditActivity;
import com.belvitix.tsc.activity.greeting.GreetingFestivalFragment;
import com.belvitix.tsc.activity.greeting.GreetingMainActivity;
import com.belvitix.tsc.activity.greeting.GreetingMaskFragment;
import com.belvitix.tsc.activity.greeting.GreetingTemplateAddActivity;
import com.belvitix.tsc.tools.SpUtil;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.GreetingTemplateItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 26-28: browse greeting templates, make a card from one and share it, make and upload a template. */
@RunWith(RobolectricTestRunner.class)
public class GreetingTest {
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

    /** Lays the list out so its rows exist, then taps row i. */
    private static void tap(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void theTemplatesOfEachCategoryOpenInTheCardEditor() {
        GreetingMainActivity main = Robolectric.buildActivity(GreetingMainActivity.class).setup().get();
        TabLayout categories = main.findViewById(R.id.vt_greetingCate);
        waitFor("the categories", () -> categories.getTabCount() == 3);
        assertEquals("生日", categories.getTabAt(0).getText().toString());
        ViewPager2 pager = main.findViewById(R.id.vp_greetingTemplate);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 2000);
        RecyclerView templates = (RecyclerView) pages.findViewHolderForAdapterPosition(0).itemView;
        waitFor("the birthday templates", () -> templates.getAdapter().getItemCount() == 1);

        tap(templates, 0);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(GreetingEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("生日", edit.getStringExtra("cate_name"));
        assertEquals(1, edit.getIntExtra("cate_id", 0));
        assertEquals("愿你的新一岁，所求皆如愿。", edit.getStringExtra("default_content"));
    }

    @Test
    public void aCardTakesTheMaskPickedAndIsSharedBySignedInUsersOnly() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GreetingEditActivity.class)
                .putExtra("cate_name", "生日").putExtra("cate_id", 1).putExtra("", 0)
                .putExtra("url_image", "").putExtra("url_bg", "").putExtra("default_content", "");
        GreetingEditActivity edit = Robolectric.buildActivity(GreetingEditActivity.class, intent).setup().get();
        GreetingMaskFragment masks = fragment(edit, GreetingMaskFragment.class);
        assertNotNull(masks);
        tap(masks.requireView().findViewById(R.id.rv_greetingTemplate), 1); // the full mask
        assertNotNull(((android.widget.ImageView) edit.findViewById(R.id.iv_preview)).getDrawable());

        SpUtil.putString("LoginSatus", "UserNotLogin");
        edit.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        SpUtil.putString("LoginSatus", "UserIsLogin");
        edit.findViewById(R.id.tv_confirm).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share.findViewById(R.id.viewPy));
    }

    @Test
    public void aNewTemplateWithItsFestivalIsUploadedToItsCategory() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GreetingTemplateAddActivity.class)
                .putExtra("cate_name", "生日").putExtra("cate_id", 1);
        GreetingTemplateAddActivity add = Robolectric.buildActivity(GreetingTemplateAddActivity.class, intent).setup().get();
        ((ViewPager2) add.findViewById(R.id.vp_greetingTemplate)).setCurrentItem(1, false);
        waitFor("the festival page", () -> fragment(add, GreetingFestivalFragment.class) != null);
        tap(fragment(add, GreetingFestivalFragment.class).requireView().findViewById(R.id.rv_greetingTemplate), 1);

        add.findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.viewUpload).performClick();
        waitFor("the upload", () -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        List<GreetingTemplateItem> mine = await(ApiRequests.getGreetingTemplateList(token, 1, 2, 1, 10)).getData().getList();
        assertEquals(1, mine.size());
        assertEquals(32768, mine.get(0).getTpl_key() & 0xF000); // the birthday tile's festival kind
        assertTrue(mine.get(0).getUri_bigimage().startsWith(backend.server.baseUrl() + "/uploads/"));
    }
}
