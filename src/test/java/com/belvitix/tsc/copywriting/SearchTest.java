/*
 * Robolectric tests of the copywriting search screen opened from the main screen's second tab. The
 * first test walks the screen's states: the idle panel with four hot words and related topics and
 * no history, the guide list shown while a word is typed, the results panel after the button is
 * pressed, and the history kept when the results are cleared. words() joins a FlowLayout's labels
 * for comparison, and listIn() finds a list either by id or as the first RecyclerView in a panel's
 * tree. The second test searches two words in quick succession while holding the backend's lock,
 * stops the backend, and expects a network failure toast.
 */
package com.belvitix.tsc.copywriting;

import static com.belvitix.tsc.TestApp.laidOut;
import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.copywriting.CopywritingSearchActivity;
import com.belvitix.tsc.view.FlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** The search screen's history, hot words and related topics, the typing guide, and the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final TestApp app = new TestApp();

    /**
     * Joins each child's text with commas and no spaces, e.g. "早安,温柔,坚持,晚安"; every child is cast
     * to TextView, and an empty layout gives "".
     */
    private static String words(FlowLayout layout) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            out.append(i == 0 ? "" : ",").append(((TextView) layout.getChildAt(i)).getText());
        }
        return out.toString();
    }

    /** The list inside a panel (the guide is a list itself, the results hold one in their first tab). */
    private static RecyclerView listIn(ViewGroup panel, int id) {
        // An id of 0 means searching the panel's tree for the first RecyclerView; null comes back
        // when nothing is found yet, so a wait can retry.
        View found = id == 0 ? firstList(panel) : panel.findViewById(id);
        return found == null ? null : laidOut((RecyclerView) found);
    }

    /**
     * Depth-first in child order, with the view itself checked first, so a panel that is a
     * RecyclerView returns itself.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void hotWordsGuideAndResultsAndTheSearchIsKept() throws Exception {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // as a finger leaves it: no field focused at the start
        MainActivity main = app.signIn("demo", "demo123");
        main.switchTab(1);
        TestApp.touch(main.findViewById(R.id.keyword_cpy)); // the first touch opens the search screen
        CopywritingSearchActivity search = app.follow(CopywritingSearchActivity.class);
        // With the field empty the right-hand button reads 取消; typing turns it into 搜索.
        assertEquals("取消", text(search.getWindow().getDecorView(), R.id.searchCancel));
        FlowLayout hot = search.findViewById(R.id.recomend);
        TestApp.await("the hot words", () -> hot.getChildCount() == 4);
        assertEquals("早安,温柔,坚持,晚安", words(hot));
        // The history row stays hidden while there is no history yet.
        assertEquals(View.GONE, search.findViewById(R.id.histoyword).getVisibility());
        RecyclerView topics = search.findViewById(R.id.rvTopics);
        TestApp.await("the related topics", () -> laidOut(topics).getAdapter().getItemCount() == 4);

        ((EditText) search.findViewById(R.id.keyword_cpy)).setText("晚");
        assertEquals("搜索", text(search.getWindow().getDecorView(), R.id.searchCancel));
        ViewGroup guide = search.findViewById(R.id.searchGuide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        TestApp.await("the guide", () -> listIn(guide, 0) != null && listIn(guide, 0).getAdapter().getItemCount() == 1);
        assertEquals("晚安", text(listIn(guide, 0).findViewHolderForAdapterPosition(0).itemView, R.id.tv_search_record));

        // The same button, now labelled 搜索, runs the search and shows the results panel.
        search.findViewById(R.id.searchCancel).performClick();
        ViewGroup results = search.findViewById(R.id.searchResult);
        assertEquals(View.VISIBLE, results.getVisibility());
        // 晚 is in three copywritings; a non-member also gets the membership row after them
        TestApp.await("the results", () -> listIn(results, R.id.rvCopywritingSearchResult) != null
                && listIn(results, R.id.rvCopywritingSearchResult).getAdapter().getItemCount() == 4);

        // 清空 goes back to the idle panel, where the word just searched is now the only history
        // entry.
        TestApp.touch(search.getWindow().getDecorView(), "清空");
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchWords).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.histoyword).getVisibility());
        assertEquals("晚", words(search.findViewById(R.id.history)));
        // The button reads 取消 again with the field cleared, and touching it finishes the screen.
        TestApp.touch(search.getWindow().getDecorView(), "取消");
        assertTrue(search.isFinishing());
    }

    @Test
    public void aWordSearchedAgainBeforeTheFirstAnswerFails() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        main.switchTab(1);
        TestApp.touch(main.findViewById(R.id.keyword_cpy));
        CopywritingSearchActivity search = app.follow(CopywritingSearchActivity.class);
        EditText keyword = search.findViewById(R.id.keyword_cpy);
        // Both searches and the stop run while this thread holds app.backend's monitor.
        synchronized (app.backend) { // the first word's pages are gone before its answers fail
            keyword.setText("晚");
            search.findViewById(R.id.searchCancel).performClick();
            // Each search is followed by 200 ms of run time before the next step.
            TestApp.run(200);
            keyword.setText("早");
            search.findViewById(R.id.searchCancel).performClick();
            TestApp.run(200);
            app.backend.stop();
        }
        // String.valueOf turns a missing toast into "null", so the check keeps waiting instead of
        // throwing.
        TestApp.await("the failure", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络连接失败"));
        // One more second is run after the toast, so the test also covers what is still queued
        // after the failure.
        TestApp.run(1000);
    }
}
