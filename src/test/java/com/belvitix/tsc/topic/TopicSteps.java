/*
 * Helpers the topic tests share. They find list rows by shown text, open a topic page from the
 * home tab, and read a topic page's tab lists. Data is read through the BaseQuickAdapter behind
 * each RecyclerView. Only tapRow and openTopic wait for loading. The other helpers read the
 * current state, so they can return null or 0 while a tab is still being built.
 */
package com.belvitix.tsc.topic;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvatec.net.Bean.CopywritingTopicItem;

import java.util.ArrayList;
import java.util.List;

/** What the topic tests do alike: taps on list rows, a topic page and its tabs, the names a list holds. */
final class TopicSteps {
    private TopicSteps() {
    }

    /** Taps the list row that shows the text, once it shows. */
    static void tapRow(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        TestApp.await("a row showing " + text, () -> {
            // findViewsWithText appends to found, so the wait ends on the first poll that finds
            // any match.
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View row = found.get(0);
        // Climbs from the text view to its row, the direct child of the RecyclerView, so the row's
        // own click handler runs. The text must therefore sit inside a RecyclerView row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** From the main screen, a topic of the home tab's topic block: its page. */
    static CopywritingTopicActivity openTopic(TestApp app, MainActivity main, String name) throws Exception {
        tapRow(TestApp.tab(main, 0).findViewById(R.id.viewRvTopics), name);
        CopywritingTopicActivity page = app.follow(CopywritingTopicActivity.class);
        TestApp.await("the first tab's list", () -> rows(page, 0) > 0);
        return page;
    }

    /** The list of a topic page's tab (聚焦, 全部, 心动, 我的), or null before the tab is shown. */
    static RecyclerView tabList(CopywritingTopicActivity page, int tab) {
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which is the
        // tab position by default.
        Fragment fragment = page.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv_cpytList);
    }

    static int rows(CopywritingTopicActivity page, int tab) {
        RecyclerView list = tabList(page, tab);
        // A tab not built yet counts as 0, so waits on rows keep polling instead of failing.
        return list == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The names a topic list holds. */
    @SuppressWarnings("unchecked")
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The cast is unchecked: a list whose adapter holds other rows fails with
        // ClassCastException while iterating.
        for (CopywritingTopicItem item : ((BaseQuickAdapter<CopywritingTopicItem, ?>) list.getAdapter()).getData()) {
            out.add(item.getName());
        }
        return out;
    }
}
