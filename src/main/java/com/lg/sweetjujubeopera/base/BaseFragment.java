/*
 * Base class for screen fragments that keeps its inflated root view and sets up view binding,
 * event-bus registration and status-bar styling. onCreateView inflates getLayoutId only the first
 * time and reuses the same root afterwards. Each time, it binds ButterKnife fields, registers with
 * BusUtils and finds the toolbar. It then calls initView, initListener and afterViewInflated
 * before fitting the title bar. The bus registration is undone in onDestroy.
 */
package com.lg.sweetjujubeopera.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BusUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.valsator.xiqu.R;

/**
 * 最底层 fragment
 */
public abstract class BaseFragment extends com.gyf.immersionbar.components.SimpleImmersionFragment {
    /**
     * Holds the binding made on each onCreateView call and is overwritten whenever the view is
     * created again.
     */
    private Unbinder unbinder;
    protected Toolbar toolbar;
    protected View contentView;
    /**
     * A subclass sets this during initView, initListener or afterViewInflated. If it is left null,
     * initTitleBar falls back to the toolbar.
     */
    protected View customTitleBar;

    protected void initListener() {
        // 基类不需要实现，子类如果需要则实现该方法
    }

    protected void afterViewInflated(View contentView) {
        // 基类不需要实现，子类如果需要则实现该方法
    }

    /**
     * Runs last in onCreateView, so it sees a customTitleBar set by any earlier hook. toolbar may
     * be null if the layout has no view with id toolbar.
     */
    private void initTitleBar() {
        // 自定义标题栏时
        if (customTitleBar != null) {
            ImmersionBar.setTitleBar(this, customTitleBar);
        }
        // 系统标题栏时
        else {
            ImmersionBar.setTitleBarMarginTop(this, toolbar);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(R.id.toolbar);
        // Asks for dark status-bar text; 0.2f is the status-bar alpha the library uses when the
        // device can't show dark text.
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reusing contentView keeps the same views, and their state, when the fragment's view is
        // created again.
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        } else {
            // A kept root may still be attached to its former container, and adding a view that
            // already has a parent throws, so it is detached first.
            ViewGroup viewGroup = (ViewGroup) contentView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(contentView);
            }
        }
        unbinder = ButterKnife.bind(this, contentView);
        // Registration happens on every onCreateView, while unregistering happens only in
        // onDestroy.
        BusUtils.register(this);
        // Null when the layout has no view with id toolbar.
        toolbar = contentView.findViewById(R.id.toolbar);
        initView();
        initListener();
        afterViewInflated(contentView);
        initTitleBar();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
