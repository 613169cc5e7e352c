package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's version of the client that calls its ads module (not rebuilt here). */
public class VersionInfo {
    public final int version;
    public final boolean isClientJar;

    public VersionInfo(int version, boolean isClientJar) {
        this.version = version;
        this.isClientJar = isClientJar;
    }
}
