package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RequestEventListener (not rebuilt here). */
public interface RequestEventListener {

    void onRequestEvent(RequestEvent requestEvent);
}
