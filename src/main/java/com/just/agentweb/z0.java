package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Each method takes a WebView plus one handler and returns z0, so calls can be chained.
 */
public interface z0 {
    public z0 d(WebView webView, WebViewClient webViewClient);
    public z0 a(WebView webView, WebChromeClient webChromeClient);
    public z0 b(WebView webView, DownloadListener downloadListener);
}
