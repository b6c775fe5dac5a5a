/*
 * Binds the two text buttons of the target's layout and routes a click on either one to the
 * target's onClick. onClick must tell them apart by the view it receives. Each view is looked up
 * once and used for both the field and its listener.
 */
package com.lg.sweetjujubeopera.popupview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class ClearCachePopupView_ViewBinding implements Unbinder {
    @UiThread
    public ClearCachePopupView_ViewBinding(final ClearCachePopupView target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        // The debouncing listener drops a click that comes before the previous click's reset is
        // posted back to the main thread. A double tap on either button therefore reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clearcache, "field 'tvClearcache' and method 'onClick'");
        target.tvClearcache = Utils.castView(view, R.id.tv_clearcache, "field 'tvClearcache'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
