package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's unique work name row (not served here). */
public class WorkNameRecord {
    public final String name;
    public final String workSpecId;

    public WorkNameRecord(String name, String workSpecId) {
        this.name = name;
        this.workSpecId = workSpecId;
    }
}
