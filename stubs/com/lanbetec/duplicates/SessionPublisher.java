package com.lanbetec.duplicates;

/** Stand-in for the Open Measurement bridge's publisher of an ad session (not rebuilt here). */
public abstract class SessionPublisher {
    public WeakWebViewRef webViewRef;
}
