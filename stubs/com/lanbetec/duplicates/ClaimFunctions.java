package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClaimFunctions (not rebuilt here). */
public class ClaimFunctions {
    public static Object INSTANCE;
}
