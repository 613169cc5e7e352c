package com.lanbetec.duplicates;

/**
 * One file of a duplicate photo group: a FileRecord, with its fields. It travels in Intent extras to
 * the preview and is kept with Gson in the list of files excluded from scans.
 */
public class PhotoItem extends FileRecord {
    /** Width x height in pixels, read from the image bounds. */
    public String resolution;
}
