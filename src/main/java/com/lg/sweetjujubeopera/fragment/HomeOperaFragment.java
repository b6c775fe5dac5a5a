/*
 * Fetches the list of opera categories from the server once the view is inflated, then builds one
 * tab and one HomeTabFragment page for each category. A local "全部" entry with id "0" is placed in
 * front of the server categories. Tabs and pages are kept in step in both directions: a tab
 * selection moves the pager, and a swipe selects the tab. The selected tab's label is drawn larger
 * and in the selected color. The "more" area opens MoreDialogFragment with the same category list
 * and the current selectedTab, and the dialog's choice moves the pager. The fields categories and
 * selectedTab are shared between the tab setup and the dialog, and categories stays null until a
 * response succeeds.
 */
package com.lg.sweetjujubeopera.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import com.google.android.material.tabs.TabLayout;
import com.lg.sweetjujubeopera.adapter.SelectableTextAdapter;
import com.lg.sweetjujubeopera.adapter.TabPagerAdapter;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.HotBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeOperaFragment extends BaseFragment {
    private static final String TAG = HomeOperaFragment.class.getSimpleName();

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout moreLayout;
    private TabPagerAdapter pagerAdapter;
    /**
     * Holds the index of the last selected tab. It starts at 0, which matches the first tab being
     * selected by default.
     */
    private int selectedTab;
    private ArrayList<HotBean.ResultBean> categories;
    private ArrayList<HomeTabFragment> categoryFragments;

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void afterViewInflated(View view) {
        super.afterViewInflated(view);
        loadCategories();
    }

    private void loadCategories() {
        // The GET request carries the device id, the fixed tab name "戏曲综艺" and the common
        // parameters from AppConfig.
        OkGo.<String>get(AppConfig.baseUrl + "m=recommendXiQuCategoryList")
                .params("device", DeviceConfig.getDeviceId(getContext()))
                .params("tab", "戏曲综艺")
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //成功读取
                        String cates = response.body();
                        //日志
                        DebugLogger.info(TAG, cates);
                        //解析数据
                        HotBean cateInfo = new Gson().fromJson(cates, HotBean.class);
                        // When isSuccess is false, nothing is built, so no tabs appear and
                        // categories keeps its previous value.
                        if (cateInfo.isSuccess()) {
                            categories = new ArrayList<>();
                            // Because "全部" is inserted at index 0, result item k from the server
                            // ends up at tab and page position k + 1.
                            categories.add(new HotBean.ResultBean("全部", "0", "", 0, 0, 0));
                            categories.addAll(cateInfo.getResult());
                            setupTabs();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void setupTabs() {
        // The response can arrive after the fragment is detached, and getChildFragmentManager and
        // getResources throw IllegalStateException in that state.
        if (!isAdded()) {
            return;
        }
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), 1);
        categoryFragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(categories.get(i).getName());
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            // Converting with COMPLEX_UNIT_PX returns the value unchanged, so 16 is then applied
            // as 16sp. The same holds for 20 in the selected style.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16,
                    getResources().getDisplayMetrics()));
            textView.setTextColor(getResources().getColor(R.color.home_opear_tab_normal));

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(textView);
            tabLayout.addTab(tab);
            //每页都带上"全部"之后的四个分类
            categoryFragments.add(
                    HomeTabFragment.newInstance(categories.get(i), new ArrayList<>(categories.subList(1, Math.min(5, categories.size()))))
            );
        }
        pagerAdapter.setFragments(categoryFragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is recorded so that the "more" dialog can open with the current tab
                // marked.
                selectedTab = tab.getPosition();
                new HashMap<>();
                TextView tv = (TextView) tab.getCustomView();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
                tv.setTextColor(getResources().getColor(R.color.home_opera_tab_selected));
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16,
                        getResources().getDisplayMetrics()));
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setTextColor(getResources().getColor(R.color.home_opear_tab_normal));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // TabLayout selects the first tab when it is added, which happens before the listener
        // above is attached, so onTabSelected never ran for it. The selected style is therefore
        // applied by hand here.
        viewPager.setCurrentItem(0);
        // Tab 0 always exists because "全部" is added before setupTabs runs.
        TextView tv = (TextView) tabLayout.getTabAt(0).getCustomView();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
        tv.setTextColor(getResources().getColor(R.color.home_opera_tab_selected));
        tv.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void initView() {
        tabLayout = (TabLayout) contentView.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) contentView.findViewById(R.id.viewPager);
        moreLayout = contentView.findViewById(R.id.layout_more);
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // categories is null here if no successful response has arrived yet.
                MoreDialogFragment fragment = MoreDialogFragment.newInstance(categories, selectedTab);
                fragment.setItemListener(new SelectableTextAdapter.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // The chosen position goes straight to the pager, so it is used as an
                        // index into categories with "全部" at 0. The page-change listener then
                        // selects and styles the matching tab.
                        viewPager.setCurrentItem(position);
                    }
                });
                fragment.show(getChildFragmentManager(), MoreDialogFragment.class.getSimpleName());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_opera_layout;
    }
}
