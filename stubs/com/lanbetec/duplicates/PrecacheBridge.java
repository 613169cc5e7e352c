package com.lanbetec.duplicates;

import java.util.Map;

/** Stand-in for the ads SDK's bridge of precache events to its ad view (not rebuilt here). */
public class PrecacheBridge {
    public VideoEventListener listener;

    public static void dispatch(PrecacheBridge bridge, Map event) {
        if (bridge.listener != null) {
            bridge.listener.onEvent("onPrecacheEvent", event);
        }
    }
}
