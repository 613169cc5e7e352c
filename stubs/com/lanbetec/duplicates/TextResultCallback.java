package com.lanbetec.duplicates;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/** Stand-in for the ads SDK's callback of page text read from a web view (not rebuilt here). */
public class TextResultCallback implements ValueCallback<String> {
    public final EvaluateJsTask task;
    public final TextHandler handler;
    public final WebView webView;
    public final boolean useJs;

    public TextResultCallback(EvaluateJsTask task, TextHandler handler, WebView webView, boolean useJs) {
        this.task = task;
        this.handler = handler;
        this.webView = webView;
        this.useJs = useJs;
    }

    @Override
    public void onReceiveValue(String value) {
        handler.onText(value);
    }
}
