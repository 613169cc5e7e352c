package com.lanbetec.duplicates;

/** What the audio tab is told by the dialogs, tasks and rows that change its list. */
public interface AudioCallback {
    /** Recounts "Duplicate found" from the groups shown. */
    void updateDuplicateCount(String key, String value, int count, Object extra);

    /** Shows the "Duplicate found" header with this number. */
    void showDuplicatesFound(int count);

    /** Adds the number to the lifetime "files cleaned" count and shows it. */
    void updateCleanedCount(int count);

    /** Refreshes "Marked: n (size)". */
    void updateMarkedCount();
}
