/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment in list order; only the
 * page on screen is resumed.
 */
package com.lg.sweetjujubeopera.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, one page each.
 */
public class VpAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public VpAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // Neighbouring pages stop at STARTED, so work placed in a fragment's onResume runs only
        // while that page is shown.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position runs from 0 to getCount() - 1.
        return fragments.get(position);
    }
}
