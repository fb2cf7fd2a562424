package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.copywriting.CopyScreens.laidOut;
import static com.belvitix.tsc.copywriting.CopyScreens.row;
import static com.belvitix.tsc.copywriting.CopyScreens.text;
import static com.belvitix.tsc.copywriting.CopyTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.fragment.CopywritingListFragment;
import com.belvitix.tsc.fragment.CopywritingRecoSynthFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.net.Entity.SynthMultiItemEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 6: the main screen's copywriting tab lists the categories, the recommended mix first, each category's copywritings. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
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

    /** The page the copywriting tab shows now. */
    static Fragment currentPage(FragmentActivity host) {
        ViewPager pager = host.findViewById(R.id.copywritingViewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    static RecyclerView currentList(FragmentActivity host, int listId) {
        Fragment page = currentPage(host);
        return page.getView() == null ? null : laidOut(page.getView().findViewById(listId));
    }

    @Test
    public void tabsAreTheCategoriesWithTheRecommendedMixFirst() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.switchTab(1);
        assertEquals(1, ((ViewPager) host.findViewById(R.id.mViewPager)).getCurrentItem());
        TabLayout tabs = host.findViewById(R.id.copywritingTabLayout);
        waitFor("the category tabs", () -> tabs.getTabCount() == 4);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("早安", tabs.getTabAt(3).getText().toString());

        assertTrue(currentPage(host) instanceof CopywritingRecoSynthFragment);
        waitFor("the recommended mix", () -> currentList(host, R.id.viewRv) != null
                && currentList(host, R.id.viewRv).getAdapter().getItemCount() > 0);
        List<?> mix = ((BaseQuickAdapter<?, ?>) currentList(host, R.id.viewRv).getAdapter()).getData();
        assertTrue("a block of copywritings", mix.stream().anyMatch(e -> ((SynthMultiItemEntity) e).getItemType() == 3));

        tabs.getTabAt(3).select();
        assertTrue(currentPage(host) instanceof CopywritingListFragment);
        waitFor("the 早安 list", () -> currentList(host, R.id.viewRecyclerView) != null
                && currentList(host, R.id.viewRecyclerView).getAdapter().getItemCount() == 6);
        RecyclerView list = currentList(host, R.id.viewRecyclerView);
        assertEquals("早安，世界很大，你很重要。", text(row(list, 0), R.id.tv_content));
        assertTrue(text(row(list, 0), R.id.tv_authNickname).length() > 0);
    }
}
