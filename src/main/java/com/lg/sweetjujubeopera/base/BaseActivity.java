package com.lg.sweetjujubeopera.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BusUtils;

import butterknife.ButterKnife;

/**
 * 最底层 activity
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The @BindView fields are bound before any hook runs, so every hook may use them.
        ButterKnife.bind(this);
        // As in BaseFragment: the screen's @BusUtils.Bus methods receive posts while it lives.
        BusUtils.register(this);
        // Views are set up before data, data before content, and listeners last, so a hook may use
        // what an earlier one assigned.
        initView(savedInstanceState);
        initView();
        initViews(savedInstanceState);
        initViews();
        initData(savedInstanceState);
        initData();
        initContent();
        initListener();
        loadMusicList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
        // 基类不需要实现，子类如果需要则实现该方法
    }

    protected void initView() {
        // 基类不需要实现，子类如果需要则实现该方法
    }

    protected void initViews(Bundle savedInstanceState) {
        // 基类不需要实现，子类如果需要则实现该方法
    }

    protected void initViews() {
        // 基类不需要实现，子类如果需要则实现该方法
    }

    protected void initData(Bundle savedInstanceState) {
        // 基类不需要实现，子类如果需要则实现该方法
    }

    protected void initData() {
        // 基类不需要实现，子类如果需要则实现该方法
    }

    protected void initContent() {
        // 基类不需要实现，子类如果需要则实现该方法
    }

    protected void initListener() {
        // 基类不需要实现，子类如果需要则实现该方法
    }

    protected void loadMusicList() {
        // 基类不需要实现，子类如果需要则实现该方法
    }
}
