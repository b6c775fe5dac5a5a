/*
 * Centered two-button dialog for clearing the app cache. The layout comes from getImplLayoutId,
 * and onCreate wires the buttons to onClick through ButterKnife.
 */
package com.lg.sweetjujubeopera.popupview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lg.sweetjujubeopera.utlis.CacheUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.valsator.xiqu.R;

/**
 * Centered dialog with two actions. Clearing the cache runs CacheUtils.clearCache with the context
 * stored in the constructor, then takes the same step as close.
 */
public class ClearCachePopupView extends CenterPopupView {
    public ClearCachePopupView(@NonNull Context context){
        super(context);
        // Kept so onClick can pass it to CacheUtils.clearCache.
        this.context = context;
    }
    @BindView(R.id.tv_clearcache)
    TextView tvClearcache;
    @BindView(R.id.tv_close)
    TextView tvClose;
    private Context context;


    @OnClick({R.id.tv_close, R.id.tv_clearcache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clearcache:
                // clearCache returns before dismiss is reached, so the dialog closes only after
                // that call has finished.
                CacheUtils.clearCache(context);
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.clearcache;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding comes after super.onCreate so that the views of the clearcache layout are
        // present for lookup.
        ButterKnife.bind(this);
    }
}
