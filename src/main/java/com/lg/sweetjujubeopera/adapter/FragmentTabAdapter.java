/*
 * Pages through a fixed list of fragments for a ViewPager and gives each fragment a Bundle with
 * the shared id and its own page index. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the
 * visible page resumed.
 */
package com.lg.sweetjujubeopera.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter  extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String id;
    public FragmentTabAdapter(@NonNull FragmentManager fm, List<Fragment> fragments,String id) {
        super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.id=id;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The fragments come from the list rather than being created, so the same instance is
        // returned each time. Its arguments are replaced with the constructor's id and the page
        // position, e.g. the third page gets index 2.
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);

    }

}
