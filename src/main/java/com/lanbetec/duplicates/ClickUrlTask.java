/*
 * Callable that adds signals to a click URL through the owning AdOverlayFactory's signal appender
 * and the unwrapped view. It returns the resulting Uri only when that Uri carries an "ms" query
 * parameter.
 */
package com.lanbetec.duplicates;

import android.net.Uri;
import android.view.View;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ClickUrlTask implements Callable {
    public final AdOverlayFactory owner;
    public final Uri url;
    public final ViewHandle viewWrapper;

    public ClickUrlTask(AdOverlayFactory adOverlayFactory, Uri uri, ViewHandle viewHandle) {
        this.owner = adOverlayFactory;
        this.url = uri;
        this.viewWrapper = viewHandle;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        AdOverlayFactory adOverlayFactory = this.owner;
        Uri uri = this.url;
        ViewHandle viewHandle = this.viewWrapper;
        Objects.requireNonNull(adOverlayFactory);
        // A SignalException is logged and the unmodified URL is kept, so the check below decides
        // whether the call fails.
        try {
            uri = adOverlayFactory.signalAppender.appendSignals(uri, adOverlayFactory.signalContext, (View) ViewHandles.unwrap(viewHandle), null);
        } catch (SignalException e) {
            AdLog.error("", e);
        }
        if (uri.getQueryParameter("ms") != null) {
            return uri;
        }
        // Reached when the URL still lacks "ms", for example when appending threw and the input
        // had none, so callers get a failure rather than an unsigned URL.
        throw new Exception("Failed to append spam signals to click url.");
    }
}
