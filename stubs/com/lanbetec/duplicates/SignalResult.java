package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SignalResult (not rebuilt here). */
public class SignalResult {
    public final String text;
    public long count;
    public long duration;
    public long endTime;
    public String extra;
    public String note;
    public long startTime;
    public String tag;
    public String token;

    public SignalResult(String text) {
        this.text = text;
    }
}
