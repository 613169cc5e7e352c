package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Session (not rebuilt here). */
public class Session {
    public final SessionStore sessionStore;
    public final Object b;
    public final String text;

    public Session(SessionStore sessionStore, Object b, String text) {
        this.sessionStore = sessionStore;
        this.b = b;
        this.text = text;
    }
}
