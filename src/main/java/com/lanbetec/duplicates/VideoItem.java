package com.lanbetec.duplicates;

/**
 * One file of a duplicate video group: a FileRecord, with its fields. It travels in Intent extras to
 * the preview and is kept with Gson in the list of files excluded from scans.
 */
public class VideoItem extends FileRecord {
    /** Frame size as "W x H", or "NA" when it cannot be read. */
    public String resolution;
}
