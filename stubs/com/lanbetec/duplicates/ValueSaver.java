package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ValueSaver (not rebuilt here). */
public interface ValueSaver {

    boolean save(String text);
}
