package com.lanbetec.duplicates;

/** What the video tab is told by the dialogs, tasks and rows that change its list. */
public interface VideoCallback {
    /** Recounts "Duplicate found" from the groups shown. */
    void onDuplicatesChanged(String key, String value, int count, Object extra);

    /** Shows the "Duplicate found" header with this number. */
    void showDuplicateCount(int count);

    /** Adds the number to the lifetime "files cleaned" count and shows it. */
    void updateCleanedCount(int count);

    /** Refreshes "Marked: n (size)". */
    void updateMarkedLabel();
}
