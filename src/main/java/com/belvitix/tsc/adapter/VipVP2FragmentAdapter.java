/*
 * Feeds a ViewPager2 from a caller-supplied list of ready-made fragments. It returns the stored
 * instance for each position and the list's size as the page count. The list is kept by reference
 * and exposed as a public field.
 */
package com.belvitix.tsc.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class VipVP2FragmentAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;

    public VipVP2FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragmentList) {
        super(fragmentManager, lifecycle);
        fragments = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    /**
     * Always returns an empty string. FragmentStateAdapter declares no such method, so this is not
     * an override.
     */
    public String getPageTitle(int position) {
        return "";
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
