package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's work tag row (not served here). */
public class WorkTag {
    public final String tag;
    public final String workSpecId;

    public WorkTag(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
