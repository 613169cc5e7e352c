package com.lanbetec.duplicates;

/**
 * One file of a duplicate audio file group: a FileRecord, with its fields. It travels in Intent extras to
 * the preview and is kept with Gson in the list of files excluded from scans.
 */
public class AudioItem extends FileRecord {
    /** Media details as read by the metadata retriever, or "NA". */
    public String resolution;
}
