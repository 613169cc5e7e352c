/*
 * Makes sure the given WebView has JavaScript enabled, turning it on if needed, then stores the
 * WebView through a WeakWebViewRef in the inherited webViewRef field.
 */
package com.lanbetec.duplicates;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final class WebViewBridge extends SessionPublisher {
    @SuppressLint({"SetJavaScriptEnabled"})
    public WebViewBridge(WebView webView) {
        if (!webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        this.webViewRef = new WeakWebViewRef(webView);
    }
}
