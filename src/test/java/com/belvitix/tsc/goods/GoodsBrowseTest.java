/*
 * Browses the materials tab, tab 2: the recommended list, the video-clip page, the notice image,
 * and the lessons with an article. page() moves the pager and waits for that page's view. reco()
 * waits for the recommend page's list. goodsNames() reads the adapter's names in order. These
 * helpers are static and reachable from the package; openMaterial() is public so that other tests
 * can open a recommended material by name.
 */
package com.belvitix.tsc.goods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.ArticleActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvatec.net.Bean.GoodBeanItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** The materials tab — recommend, strategy, lessons (article page), notice, then one tab per category. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBrowseTest {
    @Rule
    public final TestApp app = new TestApp();

    /**
     * The unchecked cast assumes the adapter holds GoodBeanItem entries; the names come back in
     * adapter order.
     */
    @SuppressWarnings("unchecked")
    static List<String> goodsNames(RecyclerView list) {
        return ((BaseQuickAdapter<GoodBeanItem, ?>) list.getAdapter()).getData().stream().map(GoodBeanItem::getName).collect(Collectors.toList());
    }

    static View page(ViewPager pager, int position) {
        // The page is made current first, so that its fragment gets a view that can be waited on.
        pager.setCurrentItem(position);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        TestApp.await("page " + position, () -> fragment.getView() != null);
        return fragment.getView();
    }

    static RecyclerView reco(View materials) {
        TestApp.await("the 推荐 page", () -> materials.findViewById(R.id.recoLinearLayout) != null);
        // The recommend list is the first child of the layout the wait found.
        return (RecyclerView) ((LinearLayout) materials.findViewById(R.id.recoLinearLayout)).getChildAt(0);
    }

    /** Taps a material on the materials tab's 推荐 page. */
    public static void openMaterial(MainActivity main, String name) {
        RecyclerView list = reco(TestApp.tab(main, 2));
        TestApp.await("the recommended " + name, () -> goodsNames(list).contains(name));
        // indexOf gives the position of the first material with that name.
        TestApp.row(list, goodsNames(list).indexOf(name)).performClick();
    }

    @Test
    public void tabsShowRecommendedMaterialsCategoriesLessonsAndNotice() throws Exception {
        View materials = TestApp.tab(app.signIn("demo", "demo123"), 2);
        ViewPager pager = materials.findViewById(R.id.mHomeTabViewPager);
        // containsAll lets the check pass whatever the order of the tabs and whatever other texts
        // are on screen.
        TestApp.await("the tabs", () -> TestApp.texts(materials).containsAll(List.of("推荐", "攻略", "教程", "公告", "图集", "视频片段")));
        RecyclerView reco = reco(materials);
        TestApp.await("recommended materials", () -> goodsNames(reco).size() == 8);

        // Position 5 is the sixth tab, 视频片段 in the listed order. Likewise, 3 is 公告 and 2 is 教程.
        RecyclerView clips = page(pager, 5).findViewById(R.id.viewRecyclerView);
        TestApp.await("video clips", () -> goodsNames(clips).equals(List.of("海边日落空镜", "雨天窗台片段", "森林晨雾片段")));

        ImageView notice = page(pager, 3).findViewById(R.id.viewNotice);
        TestApp.await("the notice image", () -> notice.getDrawable() != null);

        LinearLayout lessons = page(pager, 2).findViewById(R.id.lessonLinearLayout);
        TestApp.await("the lessons", () -> lessons.getChildCount() == 3);
        lessons.getChildAt(0).performClick();
        ArticleActivity article = app.follow(ArticleActivity.class);
        WebView web = article.findViewById(R.id.viewWebs);
        // The article is loaded with loadDataWithBaseURL, and the shadow keeps the last such call,
        // so the wait ends once the text arrives.
        TestApp.await("the article text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("留白"));
    }
}
