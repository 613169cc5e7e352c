package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal EventBridgeBase (not rebuilt here). */
public abstract class EventBridgeBase {

    public abstract void onProgress(int a);

    public abstract void onStop();

    public abstract void sendEvent(AdResponse adResponse);
}
