package com.lanbetec.duplicates;

import android.os.Bundle;

/** Stand-in for the measurement SDK's event handler (not served here): it hands each event to its listener. */
public class EventHandlerImpl extends EventHandlerStub {
    public final BundleEventListener listener;

    public EventHandlerImpl(BundleEventListener listener) {
        this.listener = listener;
    }

    public int getHandlerId() {
        return System.identityHashCode(listener);
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(name, params);
    }
}
