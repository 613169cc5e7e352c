package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RequestEventLog (not rebuilt here). */
public class RequestEventLog {
    public final RequestEvent requestEvent;

    public RequestEventLog(RequestEvent requestEvent) {
        this.requestEvent = requestEvent;
    }
}
