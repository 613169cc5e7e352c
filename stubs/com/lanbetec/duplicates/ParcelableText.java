package com.lanbetec.duplicates;

/** Stand-in for play-services base's ParcelableText (not rebuilt here). */
public class ParcelableText {

    public ParcelableText(String text) {
    }
}
