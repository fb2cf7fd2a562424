/*
 * Supplies ViewPager2 with pages from a fragment list built by the caller, handing back the stored
 * instance for each position instead of constructing new ones; getPageTitle always returns an
 * empty string.
 */
package com.belvitix.tsc.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class GreetingVP2FragmentAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;

    public GreetingVP2FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same instance on every call, so the list must hold one fragment for each
        // position below getItemCount.
        return this.fragments.get(position);
    }

    public String getPageTitle(int position) {
        return "";
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
