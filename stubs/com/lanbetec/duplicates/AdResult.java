package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's result of an ad load, with its details (not rebuilt here). */
public class AdResult {
    public AdResultDetails details;
}
