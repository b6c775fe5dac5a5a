/*
 * Connects NewRepertoireDetailsActivity to its layout. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it to the activity. It also routes iv_back
 * clicks to the activity's onClick through a debouncing listener. unbind is empty, so the activity
 * keeps these view references after unbinding.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

public class NewRepertoireDetailsActivity_ViewBinding implements Unbinder {
    @UiThread
    public NewRepertoireDetailsActivity_ViewBinding(NewRepertoireDetailsActivity target, View source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the message names the
        // field and method bound to that id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.list3 = Utils.findRequiredViewAsType(source, R.id.list, "field 'list3'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
