package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's handler of overlay messages (not rebuilt here). */
public interface OverlayHandler {

    void handle(String key, String name, ResultCallback2 callback);
}
