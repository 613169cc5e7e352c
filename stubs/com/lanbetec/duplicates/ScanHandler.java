package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's handler of a debug-menu target's data (not rebuilt here). */
public interface ScanHandler {

    void handle(Object data);
}
