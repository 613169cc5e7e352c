package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's versioned connection result (not served here; the files' StatusResult is another class). */
public class VersionedStatusResult {
    public final int versionCode;
    public final ParcelStatus status;

    public VersionedStatusResult(int versionCode, ParcelStatus status) {
        this.versionCode = versionCode;
        this.status = status;
    }
}
