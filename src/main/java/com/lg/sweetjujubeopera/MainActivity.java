/*
 * Hosts the app's four main screens in a pager driven by a bottom navigation bar, and may ask for
 * phone-state and storage permissions at start. initData builds the fragment list and a
 * menu-id-to-page map side by side, so fragment index i must match map value i. A tap on the bar
 * is turned into a page index that moves the pager. A page change moves the bar back, so the two
 * stay in step.
 */
package com.lg.sweetjujubeopera;

import android.Manifest;
import android.util.SparseIntArray;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lg.sweetjujubeopera.adapter.VpAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.fragment.KeepGoodHealthFragment;
import com.lg.sweetjujubeopera.fragment.MyFragment;
import com.lg.sweetjujubeopera.fragment.OperaRedSongFragment;
import com.lg.sweetjujubeopera.fragment.SquareDancingFragment;
import com.lg.sweetjujubeopera.utlis.SpUtils;
import com.lg.sweetjujubeopera.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.bnve)
    BottomNavigationViewEx bnve;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    /**
     * Pages in display order; an index here is the position both listeners pass around.
     */
    private List<Fragment> fragments;
    /**
     * Maps bar menu ids to pager positions; SparseIntArray.get returns 0 for an id never put, so
     * an unmapped item would open the first page.
     */
    private SparseIntArray items;
    private VpAdapter adapter;
    String[] permission = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>(5);
        items = new SparseIntArray(5);

        bnve.enableAnimation(false);
        bnve.enableShiftingMode(false);
        bnve.enableItemShiftingMode(false);

        fragments.add(new OperaRedSongFragment());
        fragments.add(new SquareDancingFragment());
        fragments.add(new KeepGoodHealthFragment());
        fragments.add(new MyFragment());


        items.put(R.id.i_Opera_red_song, 0);
        items.put(R.id.i_square_dancing, 1);
        items.put(R.id.i_keep_good_health, 2);
        items.put(R.id.i_my, 3);

        // The request is skipped once a denial has been stored under "permission"; a grant stores
        // nothing, so the request runs again on each start until a denial.
        if (!SpUtils.decodeString("permission").equals("false")) {
            PermissionUtils.permission(permission).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {


                }

                @Override
                public void onDenied() {
                    SpUtils.encode("permission", "false");
                }
            }).request();
        }

        adapter = new VpAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);

        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            // Starts at -1 so the first tap always moves the pager; tapping the current item again
            // is ignored but still returns true, so the bar keeps it selected.
            private int previousPosition = -1;

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int position = items.get(item.getItemId());
                if (previousPosition != position) {
                    previousPosition = position;
                    vp.setCurrentItem(position);
                }
                return true;
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the pager position onto the bar so the highlighted item matches the page
                // shown.
                bnve.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
