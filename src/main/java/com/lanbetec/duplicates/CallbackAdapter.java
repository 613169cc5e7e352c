/*
 * Adapts ad-load events from AdListenerBase to an AdCallbackHolder.Listener. A successful load
 * passes the response's result to onLoaded. A failure wraps the error and the stored tag in an
 * AdEvent for onFailed. A null listener turns both events into no-ops.
 */
package com.lanbetec.duplicates;

import com.google.android.gms.ads.LoadAdError;

public final class CallbackAdapter extends AdListenerBase {
    public final AdCallbackHolder.Listener callback;
    public final String tag;

    public CallbackAdapter(AdCallbackHolder.Listener adListener, String str) {
        this.callback = adListener;
        this.tag = str;
    }

    @Override // com.lanbetec.duplicates.AdListenerBase
    public final void onAdFailedWithCode(int code) {
    }

    @Override // com.lanbetec.duplicates.AdListenerBase
    public final void onAdLoaded(AdResponse adResponse) {
        AdCallbackHolder.Listener listener = this.callback;
        if (listener != null) {
            ResultData result = adResponse.getResult();
            listener.onLoaded(result);
        }
    }

    @Override // com.lanbetec.duplicates.AdListenerBase
    public final void onAdFailed(LoadAdError error) {
        AdCallbackHolder.Listener listener = this.callback;
        if (listener != null) {
            // The tag given at construction is attached to every failure event.
            AdEvent adEvent = new AdEvent(error, this.tag);
            listener.onFailed(adEvent);
        }
    }
}
