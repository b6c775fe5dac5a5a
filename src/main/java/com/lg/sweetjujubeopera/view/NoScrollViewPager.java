/*
 * A ViewPager with paging off by default: while scrollable is false it never intercepts touches,
 * so its pages receive them, and it consumes any touch that reaches it without turning the page.
 * setScroll(true) restores the normal ViewPager handling.
 */
package com.lg.sweetjujubeopera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    private boolean scrollable = false;


    /**
     * 设置能否滑动
     */
    public void setScroll(boolean ScrollEnable) {
        this.scrollable = ScrollEnable;
    }


    //触摸消耗
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable)
            return super.onInterceptTouchEvent(ev);
        // Returning false lets child views keep their own taps and drags.
        return false;
    }

    //分发后交给onTouchEvent() 去处理业务逻辑
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable)
            return super.onTouchEvent(ev);
        // Returning true still claims the gesture, so it is not passed on to the parent.
        return true;
    }


}
