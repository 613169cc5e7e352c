package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal EventLogger (not rebuilt here). */
public interface EventLogger {

    void log(Object a);

    void logEvent(int a);
}
