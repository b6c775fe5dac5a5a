package com.lg.sweetjujubeopera.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lg.sweetjujubeopera.fragment.HomeTabFragment;

import java.util.ArrayList;

/**
 * Pages through HomeTabFragment tabs taken from a list that setFragments swaps in and keeps by
 * reference. destroyItem is overridden with an empty body, without calling super. As a result, a
 * fragment scrolled out of range is never detached by this adapter and keeps its view.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<HomeTabFragment> fragments = new ArrayList<>();


    public TabPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setFragments(ArrayList<HomeTabFragment> fragments) {
        this.fragments = fragments;
        // Tells the pager the count may have changed, so it asks getCount and getItem again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }


}
