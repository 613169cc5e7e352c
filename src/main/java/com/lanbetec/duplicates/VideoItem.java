package com.lanbetec.duplicates;

import java.io.Serializable;

/**
 * One file of a duplicate video group. It travels in Intent extras to the preview and is kept with
 * Gson in the list of files excluded from scans, so it is Serializable and holds plain fields only.
 */
public class VideoItem implements Serializable {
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
    /** Frame size as "W x H", or "NA" when it cannot be read. */
    public String resolution;
}
