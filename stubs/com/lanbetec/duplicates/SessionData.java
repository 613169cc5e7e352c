package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SessionData (not rebuilt here). */
public interface SessionData {

    void apply(SessionStore sessionStore, PayloadBuilder payloadBuilder1);

    void notifyChanged(SessionStore sessionStore, int b);
}
