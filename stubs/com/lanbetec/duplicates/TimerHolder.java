package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's holder of a refresh timer (not rebuilt here). */
public class TimerHolder {
    public Timer timer;
}
