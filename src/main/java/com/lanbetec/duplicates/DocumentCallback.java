package com.lanbetec.duplicates;

/** What the documents tab is told by the dialogs, tasks and rows that change its list. */
public interface DocumentCallback {
    /** Recounts "Duplicate found" from the groups shown. */
    void refreshCounts(String key, String value, int count, Object extra);

    /** Shows the "Duplicate found" header with this number. */
    void showDupesFound(int count);

    /** Adds the number to the lifetime "files cleaned" count and shows it. */
    void updatePhotosCleaned(int count);

    /** Refreshes "Marked: n (size)". */
    void updateMarkedLabel();
}
