/*
 * Runs as a task that reads a WebView's visible body text by evaluating a script and handing the
 * result to a TextResultCallback, which the constructor builds once from the same handler, WebView
 * and flag.
 */
package com.lanbetec.duplicates;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class EvaluateJsTask implements Runnable {
    public final ValueCallback callback;
    public final TextHandler handler;
    public final PageTextExtractor owner;
    public final boolean useJs;
    public final WebView webView;

    public EvaluateJsTask(PageTextExtractor owner2, TextHandler handler2, WebView webView2, boolean useJs2) {
        this.owner = owner2;
        this.handler = handler2;
        this.webView = webView2;
        this.useJs = useJs2;
        this.callback = new TextResultCallback(this, handler2, webView2, useJs2);
    }

    @Override
    public final void run() {
        // When JavaScript is disabled nothing runs, and the callback is never invoked.
        if (this.webView.getSettings().getJavaScriptEnabled()) {
            try {
                this.webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", this.callback);
            } catch (Throwable th) {
                // If evaluation throws, the callback still receives an empty result, so the
                // handler is not left without a reply.
                this.callback.onReceiveValue("");
            }
        }
    }
}
