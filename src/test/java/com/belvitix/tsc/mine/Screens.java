package com.belvitix.tsc.mine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.fragment.MineFragment;
import com.belvitix.tsc.tools.SpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** What this package's tests reach again and again: a shown page of a screen, a row of a list, the mine tab. */
final class Screens {
    private Screens() {
    }

    /** The page of that class once the fragment manager shows it. */
    static <F extends Fragment> F page(FragmentManager fragments, Class<F> type) {
        Fragment[] found = new Fragment[1];
        TestApp.await(type.getSimpleName(), () -> {
            for (Fragment f : fragments.getFragments()) {
                if (type.isInstance(f) && f.getView() != null && f.isResumed()) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The signed-in user's token, as the sign-in stored it. */
    static String token() {
        return SpUtil.getString("TAG_TOKEN", "");
    }

    /** The bottom bar's 我的: the mine tab, shown. */
    static MineFragment mineTab(MainActivity main) {
        main.switchTab(3);
        return page(main.getSupportFragmentManager(), MineFragment.class);
    }

    /** Taps the mine tab's page title at position tab; the page of that class once shown. */
    static <F extends Fragment> F minePage(MineFragment mine, int tab, Class<F> type) {
        ((TabLayout) mine.requireView().findViewById(R.id.mineTabLayout)).getTabAt(tab).select();
        return page(mine.getChildFragmentManager(), type);
    }

    /** Row i of the list once it holds count rows, laid out so the rows exist. */
    static View row(RecyclerView list, int count, int i) {
        TestApp.await(count + " rows", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        return laidOut(list).findViewHolderForAdapterPosition(i).itemView;
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** A picture in the app's cache, as the album hands it over. */
    static Uri picture() {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(120, 180, 90));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Uri.fromFile(file);
    }
}
