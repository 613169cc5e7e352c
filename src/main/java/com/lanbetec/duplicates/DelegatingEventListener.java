/*
 * Forwards each onEvent call to the delegate's onResponse, passing all five arguments unchanged
 * and in the same order.
 */
package com.lanbetec.duplicates;

import java.util.Map;

public final class DelegatingEventListener implements ResponseListener {
    public final ThrottleConfig delegate;

    public DelegatingEventListener(ThrottleConfig delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(String event, int requestType, Throwable ex, byte[] response, Map headers) {
        this.delegate.onResponse(event, requestType, ex, response, headers);
    }
}
