package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Each method takes a WebView plus one handler and returns the manager, so calls can be chained.
 */
public interface WebListenerManager {
    public WebListenerManager setWebViewClient(WebView webView, WebViewClient webViewClient);
    public WebListenerManager setWebChromeClient(WebView webView, WebChromeClient webChromeClient);
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
