package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c_2;

import com.valsator.xiqu.R;

/**
 * Binds the title, back icon and WebView to the activity. A click on the back icon calls onClick()
 * with no view argument.
 */
public class WebviewActivity_ViewBinding implements Unbinder {
    @UiThread
    public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
        target.headTextTitle = c_2.c(source, R.id.head_text_title, "field 'headTextTitle'", TextView.class);
        View view = c_2.b(source, R.id.head_img_left, "field 'headImgLeft' and method 'onClick'");
        target.headImgLeft = c_2.a(view, R.id.head_img_left, "field 'headImgLeft'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick();
            }
        });
        target.webView = c_2.c(source, R.id.webView, "field 'webView'", WebView.class);
    }
}
