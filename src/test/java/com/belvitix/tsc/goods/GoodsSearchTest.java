package com.belvitix.tsc.goods;

import static com.belvitix.tsc.goods.GoodsTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.goods.GoodsSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 22: materials search — hot words and history, then results overall and per category. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest {
    private GoodsTestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new GoodsTestBackend();
        backend.login("demo", "demo123");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static List<String> words(GoodsSearchActivity page, int flow) {
        List<String> out = new ArrayList<>();
        ViewGroup group = page.findViewById(flow);
        for (int i = 0; group != null && i < group.getChildCount(); i++) {
            out.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void aKeywordFindsMaterialsAndIsRemembered() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GoodsSearchActivity.startActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        GoodsSearchActivity page = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        waitFor("hot words", () -> !words(page, R.id.recomend).isEmpty());
        assertEquals("春日花卉图集", words(page, R.id.recomend).get(0)); // the best seller, before any search

        EditText keyword = page.findViewById(R.id.keyword);
        keyword.setText("图");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the result tabs", () -> page.findViewById(R.id.searchViewPager) != null
                && ((ViewPager) page.findViewById(R.id.searchViewPager)).getAdapter() != null);
        ViewPager pager = page.findViewById(R.id.searchViewPager);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        assertEquals(List.of("综合", "分类样品", "视频素材", "文案专题", "相关文案"), tabs);
        RecyclerView all = GoodsBrowseTest.page(pager, 0).findViewById(R.id.viewRecyclerView);
        waitFor("the matches", () -> GoodsBrowseTest.goodsNames(all).size() == 3);
        assertEquals(List.of("春日花卉图集", "城市夜景组图", "咖啡与书组图"), GoodsBrowseTest.goodsNames(all));
        RecyclerView samples = GoodsBrowseTest.page(pager, 1).findViewById(R.id.viewRecyclerView);
        waitFor("the category's matches", () -> GoodsBrowseTest.goodsNames(samples).size() == 3);

        // back on the words page: the search is in the history and leads the hot words
        page.findViewById(R.id.clearBtn).performClick();
        waitFor("history", () -> words(page, R.id.history).equals(List.of("图")));
        waitFor("hot words", () -> !words(page, R.id.recomend).isEmpty() && words(page, R.id.recomend).get(0).equals("图"));
    }
}
