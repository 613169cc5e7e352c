package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ViewRenderer (not rebuilt here). */
public interface ViewRenderer {

    void report(String text, String text1, String text2);
}
