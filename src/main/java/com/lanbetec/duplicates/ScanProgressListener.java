package com.lanbetec.duplicates;

/** Hears a storage scan: its progress, and its end when it was not stopped. */
public interface ScanProgressListener {
    /** values[0] is "Scanning" (values[1] the file count) or "Sorting" (values[1] a text). */
    void onProgress(String... values);

    void onFinished();
}
