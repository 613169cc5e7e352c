package com.lanbetec.duplicates;

/** Stand-in for play-services base's StringHolder (not rebuilt here). */
public class StringHolder {
    public final String text;

    public StringHolder(String text) {
        this.text = text;
    }
}
