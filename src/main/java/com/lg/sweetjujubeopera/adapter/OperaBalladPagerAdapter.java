/*
 * Backs a FragmentPagerAdapter with a list of OperaBalladSingingFragment pages. The page count and
 * each page come straight from that list, which setFragments replaces.
 */
package com.lg.sweetjujubeopera.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lg.sweetjujubeopera.fragment.OperaBalladSingingFragment;

import java.util.ArrayList;

public class OperaBalladPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<OperaBalladSingingFragment> fragments = new ArrayList<>();

    public OperaBalladPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm,behavior);
    }

    /**
     * Keeps the passed list itself as the backing list and tells the pager that its pages changed.
     */
    public void setFragments(ArrayList<OperaBalladSingingFragment> fragments) {
        this.fragments = fragments;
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
}
