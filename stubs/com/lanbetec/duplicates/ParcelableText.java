package com.lanbetec.duplicates;

/** Stand-in for play-services base's ParcelableText (not rebuilt here). */
public class ParcelableText {
    public final String text;

    public ParcelableText(String text) {
        this.text = text;
    }
}
