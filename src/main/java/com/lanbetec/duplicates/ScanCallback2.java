package com.lanbetec.duplicates;

/** Told when ExternalStorageScanTask's background scan for duplicates has finished. */
public interface ScanCallback2 {
    void onScanFinished();
}
