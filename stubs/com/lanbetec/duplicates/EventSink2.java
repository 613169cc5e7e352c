package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's sink of logged events (not rebuilt here). */
public interface EventSink2 {

    void send(Object event);
}
