package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c_2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

/**
 * Binds the layout's views to the activity's annotated fields, and sends iv_back clicks to the
 * activity's onClick.
 */
public class VideosAboutMusicActivity_ViewBinding implements Unbinder {
    @UiThread
    public VideosAboutMusicActivity_ViewBinding(final VideosAboutMusicActivity target, View source) {
        target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The same iv_back view is both assigned to ivBack and given the click listener.
        View view = c_2.b(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = c_2.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.refreshLayout = c_2.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.listView = c_2.c(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    }
}
