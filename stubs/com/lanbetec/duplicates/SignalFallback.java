package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SignalFallback (not rebuilt here). */
public class SignalFallback {

    public SignalFallback(SessionManager sessionManager, RequestParcel requestParcel1, int c) {
    }
}
