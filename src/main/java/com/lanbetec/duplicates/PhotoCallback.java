package com.lanbetec.duplicates;

/**
 * What the photo tab is told by the dialogs, tasks and rows that change its list. The previews
 * implement it with empty bodies so they can be handed to the delete dialog's photo slot.
 */
public interface PhotoCallback {
    /** Recounts "Duplicate found" from the groups shown. */
    void refreshDuplicateCount(String key, String value, int count, Object extra);

    /** Shows the "Duplicate found" header with this number. */
    void updateDuplicateCount(int count);

    /** Adds the number to the lifetime "files cleaned" count and shows it. */
    void updatePhotosCleaned(int count);

    /** Refreshes "Marked: n (size)". */
    void updateMarkedCount();
}
