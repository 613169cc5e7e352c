package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClockImpl (not rebuilt here). */
public class ClockImpl {

    public Object generate() {
        return null; // GEN-BODY
    }
}
