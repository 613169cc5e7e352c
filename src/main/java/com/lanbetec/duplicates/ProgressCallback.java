/*
 * Receives integer progress updates and a final flag that reports whether the work completed.
 */
package com.lanbetec.duplicates;

public interface ProgressCallback {
    public void onProgress(int progress);

    public void onComplete(boolean completed);
}
