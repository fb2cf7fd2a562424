package com.belvitix.tsc.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.fragment.MineFragment;
import com.belvitix.tsc.tools.SpUtil;
import com.google.android.material.tabs.TabLayout;

/** What this package's tests reach again and again: a shown page of a screen, the mine tab. */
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
}
