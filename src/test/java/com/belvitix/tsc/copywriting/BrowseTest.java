/*
 * Signs demo in, opens the copywriting tab and checks its four tabs. The first, labelled 推荐, must
 * be a CopywritingRecoSynthFragment whose list comes to hold at least one item of type 3. The
 * fourth, reached through CopyScreens.morningList, must be a CopywritingListFragment whose first
 * row shows copywriting 22's text and its author's nickname.
 */
package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.TestApp.row;
import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.fragment.CopywritingListFragment;
import com.belvitix.tsc.fragment.CopywritingRecoSynthFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.net.Entity.SynthMultiItemEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's copywriting tab lists the categories, the recommended mix first, each category's copywritings. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void tabsAreTheCategoriesWithTheRecommendedMixFirst() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        main.switchTab(1);
        TabLayout tabs = main.findViewById(R.id.copywritingTabLayout);
        // The tabs are filled in after sign-in, so the count is waited for before any tab index is
        // read.
        TestApp.await("the category tabs", () -> tabs.getTabCount() == 4);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertTrue(CopyScreens.currentPage(main) instanceof CopywritingRecoSynthFragment);
        // currentList returns null until the page's view exists, and the mix arrives later still,
        // so both conditions are checked inside the same wait.
        TestApp.await("the recommended mix", () -> CopyScreens.currentList(main, R.id.viewRv) != null
                && ((BaseQuickAdapter<?, ?>) CopyScreens.currentList(main, R.id.viewRv).getAdapter()).getData().stream()
                .anyMatch(e -> ((SynthMultiItemEntity) e).getItemType() == 3)); // a block of copywritings

        RecyclerView list = CopyScreens.morningList(main);
        assertEquals("早安", tabs.getTabAt(3).getText().toString());
        assertTrue(CopyScreens.currentPage(main) instanceof CopywritingListFragment);
        assertEquals("早安，世界很大，你很重要。", text(row(list, 0), R.id.tv_content));
        assertEquals("读书小满", text(row(list, 0), R.id.tv_authNickname));
    }
}
