package com.belvitix.tsc.goods;

import static com.belvitix.tsc.goods.GoodsTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.ArticleActivity;
import com.belvitix.tsc.fragment.HomeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.net.Bean.GoodBeanItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 21: the materials tab — recommend, strategy, lessons (article page), notice, then one tab per category. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBrowseTest {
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

    static AppCompatActivity host(androidx.fragment.app.Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static List<String> goodsNames(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (GoodBeanItem item : ((BaseQuickAdapter<GoodBeanItem, ?>) list.getAdapter()).getData()) {
            out.add(item.getName());
        }
        return out;
    }

    @Test
    public void tabsShowRecommendedMaterialsCategoriesLessonsAndNotice() {
        AppCompatActivity activity = host(HomeFragment.newInstance());
        ViewPager pager = activity.findViewById(R.id.mHomeTabViewPager);
        waitFor("the category tabs", () -> pager.getAdapter() != null);
        TabLayout tabs = activity.findViewById(R.id.homeTabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        assertEquals(List.of("推荐", "攻略", "教程", "公告", "图集", "视频片段"), titles);
        assertEquals(6, tabs.getTabCount());

        // 推荐: the tools and the recommended materials
        LinearLayout reco = activity.findViewById(R.id.recoLinearLayout);
        RecyclerView recoList = (RecyclerView) reco.getChildAt(0);
        waitFor("recommended materials", () -> goodsNames(recoList).size() == 7);
        assertEquals("图片去水印", ((TextView) activity.findViewById(R.id.homePicDisMaskText)).getText().toString());

        // a category tab lists that category's materials
        pager.setCurrentItem(5);
        RecyclerView clips = page(pager, 5).findViewById(R.id.viewRecyclerView);
        waitFor("video clips", () -> goodsNames(clips).size() == 3);
        assertEquals(List.of("海边日落空镜", "雨天窗台片段", "森林晨雾片段"), goodsNames(clips));

        // 公告: the notice image the server names
        pager.setCurrentItem(3);
        ImageView notice = page(pager, 3).findViewById(R.id.viewNotice);
        waitFor("the notice image", () -> notice.getDrawable() != null);

        // 教程: a lesson card opens its article, whose text comes from the server
        pager.setCurrentItem(2);
        LinearLayout lessons = page(pager, 2).findViewById(R.id.lessonLinearLayout);
        waitFor("the lessons", () -> lessons.getChildCount() == 3);
        lessons.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), open.getComponent().getClassName());
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, open).setup().get();
        assertEquals("三步写出一条好文案", ((TextView) article.findViewById(R.id.tv_question)).getText().toString());
        WebView web = article.findViewById(R.id.viewWebs);
        waitFor("the article text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("留白"));
    }

    /** The view of the pager's page at position, once made. */
    static android.view.View page(ViewPager pager, int position) {
        androidx.fragment.app.Fragment fragment =
                ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        waitFor("page " + position, () -> fragment.getView() != null);
        return fragment.getView();
    }
}
