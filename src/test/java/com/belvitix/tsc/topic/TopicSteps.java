package com.belvitix.tsc.topic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvatec.net.Bean.CopywritingTopicItem;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the topic tests do alike: a main-screen tab, taps on list rows, the next screen, a result handed back. */
final class TopicSteps {
    private TopicSteps() {
    }

    /** The view of a main-screen tab (0 home, 3 mine), shown. */
    static View tab(MainActivity main, int position) {
        main.switchTab(position);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).requireView();
    }

    /** Taps the list row that shows the text, once it shows. */
    static void tapRow(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        TestApp.await("a row showing " + text, () -> {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The screen the app starts next (once it has asked for one), resumed. */
    static <A extends Activity> A next(TestApp app, Class<A> type) throws ClassNotFoundException {
        TestApp.await(type.getSimpleName() + " to start",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return app.follow(type);
    }

    /** From the main screen, a topic of the home tab's topic block: its page. */
    static CopywritingTopicActivity openTopic(TestApp app, MainActivity main, String name) throws Exception {
        tapRow(tab(main, 0).findViewById(R.id.viewRvTopics), name);
        CopywritingTopicActivity page = next(app, CopywritingTopicActivity.class);
        TestApp.await("the first tab's list", () -> rows(page, 0) > 0);
        return page;
    }

    /** The list of a topic page's tab (聚焦, 全部, 心动, 我的), or null before the tab is shown. */
    static RecyclerView tabList(CopywritingTopicActivity page, int tab) {
        Fragment fragment = page.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv_cpytList);
    }

    static int rows(CopywritingTopicActivity page, int tab) {
        RecyclerView list = tabList(page, tab);
        return list == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The names a topic list holds. */
    @SuppressWarnings("unchecked")
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (CopywritingTopicItem item : ((BaseQuickAdapter<CopywritingTopicItem, ?>) list.getAdapter()).getData()) {
            out.add(item.getName());
        }
        return out;
    }

    /** A row of a list, once it is laid out. */
    static View row(RecyclerView list, int position) {
        TestApp.await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Hands a finished screen's result to the screen that started it, as Android does. */
    static void handBack(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
