/*
 * Connects WebviewActivity's title text, back icon and WebView fields to its layout by id, and
 * sends back-icon taps to the activity's onClick through a debouncing listener. Each lookup is
 * required, so a missing or mistyped view fails at bind time. unbind clears nothing, so the fields
 * keep their references after unbinding.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsator.xiqu.R;

public class WebviewActivity_ViewBinding implements Unbinder {
    @UiThread
    public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
        target.headTextTitle = Utils.findRequiredViewAsType(source, R.id.head_text_title, "field 'headTextTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.head_img_left, "field 'headImgLeft' and method 'onClick'");
        target.headImgLeft = Utils.castView(view, R.id.head_img_left, "field 'headImgLeft'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
