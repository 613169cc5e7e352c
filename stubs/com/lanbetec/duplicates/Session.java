package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Session (not rebuilt here). */
public class Session {

    public Session(SessionStore sessionStore, Object b, String text2) {
    }
}
