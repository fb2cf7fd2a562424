/*
 * Passes the arguments on in the parent's order, fragments before titles; otherwise it is the same
 * as VerticalFragmentPagerAdapter.
 */
package com.belvitix.tsc.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvitix.tsc.adapter.VerticalFragmentPagerAdapter;

import java.util.ArrayList;

/** Pages with their tab titles (titles first, then pages). */
public class MyFragmentPagerAdapter extends VerticalFragmentPagerAdapter {
    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        super(fm, fragments, titles);
    }
}
