package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PlayerEventReporter (not rebuilt here). */
public interface PlayerEventReporter {

    void report(String text, String text1, String text2, String text3, String text4);
}
