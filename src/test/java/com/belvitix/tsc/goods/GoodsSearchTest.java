/*
 * Drives GoodsSearchActivity through a full search. It checks the hot words shown before any
 * search, submits a keyword through the keyboard's search action, and waits for the result tabs.
 * It then checks each tab's list in the view pager against the backend's materials. Finally it
 * clears back to the words page, where the keyword is in the history and leads the hot words.
 */
package com.belvitix.tsc.goods;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.goods.GoodsDetailsActivity;
import com.belvitix.tsc.activity.goods.GoodsSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Materials search — hot words and history, then results overall and per category. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest {
    @Rule
    public final TestApp app = new TestApp();

    /**
     * An empty list is returned while the flow view is not yet inflated, so the awaits can poll
     * before it exists.
     */
    private static List<String> words(GoodsSearchActivity page, int flow) {
        View group = page.findViewById(flow);
        return group == null ? List.of() : TestApp.texts(group);
    }

    @Test
    public void aKeywordFindsMaterialsAndIsRemembered() throws Exception {
        GoodsSearchActivity.startActivity(app.signIn("demo", "demo123"));
        GoodsSearchActivity page = app.follow(GoodsSearchActivity.class);
        TestApp.await("hot words", () -> !words(page, R.id.recomend).isEmpty());
        // The first hot word before any search is the best-selling album.
        assertEquals("春日花卉图集", words(page, R.id.recomend).get(0)); // the best seller, before any search

        EditText keyword = page.findViewById(R.id.keyword);
        keyword.setText("图");
        // This calls onEditorAction with IME_ACTION_SEARCH, as pressing the keyboard's search key
        // would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The five tab titles are searched anywhere under the root view; the tabs' order sets the
        // pager indexes used below.
        TestApp.await("the result tabs", () -> TestApp.texts(keyword.getRootView()).containsAll(List.of("综合", "分类样品", "视频素材", "文案专题", "相关文案")));
        ViewPager pager = page.findViewById(R.id.searchViewPager);
        // Pager page 1 is the "分类样品" tab, which has three matches for "图".
        RecyclerView samples = GoodsBrowseTest.page(pager, 1).findViewById(R.id.viewRecyclerView);
        TestApp.await("the category's matches", () -> GoodsBrowseTest.goodsNames(samples).size() == 3);
        RecyclerView videos = GoodsBrowseTest.page(pager, 2).findViewById(R.id.viewRecyclerView);
        TestApp.await("the 视频素材 match", () -> GoodsBrowseTest.goodsNames(videos).equals(List.of("图书馆延时片段")));
        RecyclerView all = GoodsBrowseTest.page(pager, 0).findViewById(R.id.viewRecyclerView);
        // The overall tab lists all four matches: the three sample materials and the one video, in
        // this order.
        TestApp.await("the matches", () -> GoodsBrowseTest.goodsNames(all).equals(List.of("春日花卉图集", "城市夜景组图", "咖啡与书组图", "图书馆延时片段")));

        TestApp.row(all, 0).performClick();
        // Only the intent's target class is checked; the details page is not followed.
        assertEquals(GoodsDetailsActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());

        // back on the words page: the search is in the history and leads the hot words
        page.findViewById(R.id.clearBtn).performClick();
        // The history now holds exactly the one keyword searched.
        TestApp.await("history", () -> words(page, R.id.history).equals(List.of("图")));
        // The awaited hot words list must be non-empty and must now start with the searched
        // keyword.
        TestApp.await("hot words", () -> !words(page, R.id.recomend).isEmpty() && words(page, R.id.recomend).get(0).equals("图"));
    }
}
