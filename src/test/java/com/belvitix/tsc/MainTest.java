/*
 * Signs in through the real start screens before every test, then inspects the main screen's
 * ViewPager: which fragment class each of the four positions holds, what each shows once selected,
 * and the home list's blocks and the tab switches their links trigger. tab reaches a page through
 * the pager's adapter, and shows selects a page, checks that the pager followed, and waits on its
 * visible texts. Every wait runs the main looper through TestApp.await, so backend answers that
 * arrive later are delivered before the checks.
 */
package com.belvitix.tsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.adapter.HomeMultiSectionQuickAdapter;
import com.belvitix.tsc.fragment.CopywritingFragment;
import com.belvitix.tsc.fragment.HomeFragment;
import com.belvitix.tsc.fragment.HomeRecoSynthFragment;
import com.belvitix.tsc.fragment.MineFragment;
import com.solvatec.net.Bean.CopywritingTopicItem;
import com.solvatec.net.Bean.GreetingTemplateItem;
import com.solvatec.net.Entity.CopywritingMultiItemEntity;
import com.solvatec.net.Entity.GoodsMultiItemEntity;
import com.solvatec.net.Entity.SynthMultiItemEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen after a sign-in: four tabs, each showing its first content from the local
 * backend, and the home tab's blocks.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Rule
    public final TestApp app = new TestApp();
    private MainActivity main;

    @Before
    public void signedIn() throws Exception {
        // signIn walks the consent, the login screen and the account form with demo/demo123, and
        // returns the main screen once it has started.
        main = app.signIn("demo", "demo123");
    }

    private Fragment tab(int position) {
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // instantiateItem asks the adapter for the page at that position; the cast relies on the
        // main pager holding fragments.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /** Switches to a tab and waits until it shows the text. */
    private void shows(int position, String text) {
        main.switchTab(position);
        // Confirms that switchTab really moved the pager before the wait, so a failure names the
        // switch rather than a missing text.
        assertEquals(position, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
        View view = tab(position).requireView();
        // The view is taken once; texts reads it afresh on each step, so rows bound later are
        // seen.
        TestApp.await("tab " + position + " to show " + text, () -> TestApp.texts(view).contains(text));
    }

    @Test
    public void eachTabOpensWithItsFirstContent() {
        // Positions are fixed: tab 0 holds HomeRecoSynthFragment and tab 2 holds HomeFragment.
        assertTrue(tab(0) instanceof HomeRecoSynthFragment);
        assertTrue(tab(1) instanceof CopywritingFragment);
        assertTrue(tab(2) instanceof HomeFragment);
        assertTrue(tab(3) instanceof MineFragment);
        // copywriting: the categories under "单条文案"
        shows(1, "励志");
        // materials: the fixed tabs, then the goods categories under "分类样品"
        shows(2, "攻略");
        shows(2, "图集");
        // mine: the signed-in account
        shows(3, "文案新人");
        // back home: the first topic block
        shows(0, "#早安打卡#");
    }

    @Test
    public void homeBlocksHoldTheBackendsItems() {
        RecyclerView list = tab(0).requireView().findViewById(R.id.viewRv);
        // getData is the adapter's list of blocks; the wait below reads its size on every step
        // until four have arrived.
        List<SynthMultiItemEntity> blocks = ((HomeMultiSectionQuickAdapter) list.getAdapter()).getData();
        TestApp.await("the home blocks", () -> blocks.size() >= 4);
        List<Integer> types = new ArrayList<>();
        List<String> items = new ArrayList<>();
        int copywritings = 0;
        for (SynthMultiItemEntity block : blocks) {
            types.add(block.getItemType());
            // Each block carries a list; only the three named item classes contribute a name, and
            // copywriting entries are only counted.
            for (Object item : (List<?>) block.getItem()) {
                if (item instanceof CopywritingTopicItem) {
                    items.add(((CopywritingTopicItem) item).getName());
                } else if (item instanceof GreetingTemplateItem) {
                    items.add(((GreetingTemplateItem) item).getDefault_content());
                } else if (item instanceof GoodsMultiItemEntity) {
                    items.add(((GoodsMultiItemEntity) item).getItem().getName());
                } else if (item instanceof CopywritingMultiItemEntity) {
                    copywritings++;
                }
            }
        }
        // topics, greetings, goods, then copywritings (no ad: the ad stand-in has none)
        assertEquals(List.of(6, 7, 8, 9, 9, 9), types);
        // The copywriting section spans several blocks: index 3 opens it as header, index 5 closes
        // it as footer, with index 4 between them.
        assertTrue(blocks.get(3).isHeader() && blocks.get(5).isFooter());
        // items.toString() is the failure message, so a miss prints every name that was found.
        assertTrue(items.toString(), items.contains("早安打卡") && items.contains("节日快乐，把好运都装进口袋。")
                && items.contains("春日花卉图集"));
        assertEquals(12, copywritings);
    }

    @Test
    public void homeLinksSwitchTabs() {
        RecyclerView list = tab(0).requireView().findViewById(R.id.viewRv);
        TestApp.await("the home blocks", () -> list.getAdapter().getItemCount() >= 4);
        // Block 2 is the goods block; scrolling lets the RecyclerView create its row, and tv_album
        // exists only once that row is bound.
        list.scrollToPosition(2);
        TestApp.await("the goods block", () -> list.findViewById(R.id.tv_album) != null);
        list.findViewById(R.id.tv_album).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
        main.switchTab(0);
        list.scrollToPosition(3);
        // Block 3 is the copywriting header, whose tv_cpyrtCheck leads to page 1.
        TestApp.await("the copywriting header", () -> list.findViewById(R.id.tv_cpyrtCheck) != null);
        list.findViewById(R.id.tv_cpyrtCheck).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
    }
}
