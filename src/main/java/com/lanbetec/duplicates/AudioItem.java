package com.lanbetec.duplicates;

import java.io.Serializable;

/**
 * One file of a duplicate audio file group. It travels in Intent extras to the preview and is kept with
 * Gson in the list of files excluded from scans, so it is Serializable and holds plain fields only.
 */
public class AudioItem implements Serializable {
    public String path;
    /** Marked for delete or exclusion. */
    public boolean selected;
    /** 1-based row of the file inside its group at scan time. */
    public int position;
    /** 1-based number of the group, its index + 1 in the scan's full group list. */
    public int groupTag;
    public long size;
    /** Last-modified time in epoch milliseconds. */
    public long date;
    /** Media details as read by the metadata retriever, or "NA". */
    public String resolution;
}
