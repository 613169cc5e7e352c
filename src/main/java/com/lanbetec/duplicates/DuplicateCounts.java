/*
 * Plain mutable holder for duplicate counts per file category, an overall count and a file total.
 */
package com.lanbetec.duplicates;

public final class DuplicateCounts {

    public int audioCount;
    public int photoCount;
    public int videoCount;
    public int documentCount;
    public int otherCount;
    public int duplicateCount;
    public int totalFiles;
}
