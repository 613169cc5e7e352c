package com.lanbetec.duplicates;

/**
 * The last scan's duplicate counts and "memory occupied" texts per tab. The scan fills them, the
 * results screen shows them, and delete and lock take their files off.
 */
public class DialogUtils {
    /** Duplicates found per tab: every file of a group but the first. */
    public static int photoCount, videoCount, audioCount, documentCount, otherCount;
    /** The bytes of those duplicates, formatted. */
    public static String photoMemory = "", videoMemory = "", audioMemory = "", documentMemory = "", otherMemory = "";
    /** The same counts over the notification scan's table. */
    public static int notificationPhotoDuplicateCount, notificationVideoDuplicateCount, notificationAudioDuplicateCount,
            notificationDocumentDuplicateCount, notificationOtherDuplicateCount;
}
