package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's shared claim functions (not rebuilt here). */
public class ClaimFunctions {

    /** Gives the claimed value as it is. */
    public static final FutureFunction INSTANCE = input -> input;
}
