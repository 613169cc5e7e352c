package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's task that loads a URL in a web view (not rebuilt here). */
public class LoadUrlTask implements Runnable {
    public final android.webkit.WebView webView;
    public final String url;

    public LoadUrlTask(android.webkit.WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        webView.loadUrl(url);
    }
}
