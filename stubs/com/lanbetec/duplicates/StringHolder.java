package com.lanbetec.duplicates;

/** Stand-in for play-services base's StringHolder (not rebuilt here). */
public class StringHolder {

    public StringHolder(String text) {
    }
}
