package com.lanbetec.duplicates;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** Stand-in for the Open Measurement bridge's weak reference to its web view (not rebuilt here). */
public class WeakWebViewRef extends WeakReference<WebView> {

    public WeakWebViewRef(WebView webView) {
        super(webView);
    }
}
