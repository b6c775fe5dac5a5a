/*
 * Sizes a ViewPager to the height of one page view, and can stop swipes from turning pages. When
 * pageViews holds an entry for pageIndex, onMeasure measures that view with no height limit and
 * then measures the pager at exactly that height; otherwise the parent's spec is used unchanged.
 * The scrollable flag, set through setScrollble, decides whether onTouchEvent passes touches to
 * the pager or swallows them.
 */
package com.lg.sweetjujubeopera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomScrollViewPager extends ViewPager {


    private int currentHeight = 0;
    /**
     * Keys are page positions; the LinkedHashMap keeps entries in the order they were put.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    private int pageIndex;


    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size check treats map keys as page positions counted from 0; until pageIndex has an
        // entry, the pager is measured with the spec its parent gives.
        boolean isInitContainer = pageViews.size() > pageIndex;
        if (!isInitContainer) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        //测量中
        if (isInitContainer) {
            View content = pageViews.get(pageIndex);
            //明确子控件的高度的测量模式
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            //测量子控件本身（自己）Measure自己不会去测量自己
            content.measure(widthMeasureSpec, childHeightMeasureSpec);
            //获取到子控件的高度
            currentHeight = content.getMeasuredHeight();
        }
        // currentHeight holds the last measured page height, so a page that measures 640 px makes
        // the pager exactly 640 px tall.
        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
    }


    /**
     * Defaults to true, so paging works until setScrollble(false) is called.
     */
    private boolean scrollable = true;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //是否拦截,将触摸事件消耗掉
        if (!scrollable)
            return true;
        else
            return super.onTouchEvent(ev);
    }

    /**
     * 设置能否滑动
     */
    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }
}
