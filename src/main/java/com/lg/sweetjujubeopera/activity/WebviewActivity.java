/*
 * Shows the web page named by the intent extra "url" under the title from "title", inside a
 * WebView with a back icon. onCreate sets the layout, binds views and then configures and loads
 * the page. The setup turns JavaScript on, turns caching off, and on API 21 and later blocks mixed
 * content. A main-frame HTTP error blanks the page and an SSL error stops the load. Links that are
 * not http or https are handed to other apps as VIEW intents. Any key press closes the screen.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valsator.xiqu.R;

public class WebviewActivity extends AppCompatActivity {


    @BindView(R.id.head_text_title)
    TextView headTextTitle;
    @BindView(R.id.head_img_left)
    ImageView headImgLeft;
    @BindView(R.id.webView)
    WebView webView;

    public void setupWebView() {
        String title = getIntent().getStringExtra("title");
        headTextTitle.setText(title);
        // onCreate already runs on the UI thread, so this Runnable runs at once rather than being
        // posted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebSettings webSetting = webView.getSettings();
                webSetting.setJavaScriptEnabled(true);
                webSetting.setDomStorageEnabled(true);
                webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
                webSetting.setAllowFileAccess(false);
                webSetting.setPluginState(WebSettings.PluginState.ON);

                webSetting.setUseWideViewPort(true);
                webSetting.setLoadWithOverviewMode(true);

                webSetting.setTextZoom(100);

                webSetting.setSupportZoom(true);
                webSetting.setBuiltInZoomControls(true);
                webSetting.setDisplayZoomControls(false);

                //放开图片屏蔽，否则图片无法加载
                webSetting.setLoadsImagesAutomatically(true);
                // Clearing the cache and choosing LOAD_NO_CACHE makes every visit fetch the page
                // from the network.
                webView.clearCache(true);
                webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.setWebChromeClient(new WebChromeClient());
                if (Build.VERSION.SDK_INT >= 21) {
                    // From API 21 on, https pages may not load http resources.
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        super.onReceivedHttpError(view, request, errorResponse);
                        // Only a failure of the page itself blanks the view; failing images or
                        // scripts are ignored.
                        if (request.isForMainFrame()) {
                            view.loadUrl("about:blank");
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Cancelling means a page with a certificate error never loads.
                        handler.cancel();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try {
                            // http and https links stay inside this WebView; returning true keeps
                            // the default handling from also running.
                            if (url.startsWith("http:") || url.startsWith("https:")) {
                                view.loadUrl(url);
                                return true;
                            }
                            // Any other scheme is offered to outside apps; with the component and
                            // selector cleared, only the action, category and URI decide which app
                            // gets it.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            return false;
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {

                    }

                });

                webView.loadUrl(getIntent().getStringExtra("url"));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        setupWebView();
    }

    @OnClick({R.id.head_img_left})
    public void onClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, not just Back, closes the screen before the default key handling runs.
        finish();
        return super.onKeyDown(keyCode, event);
    }
}
