package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal GcacheConstants (not rebuilt here). */
public class GcacheConstants {
    public static int EVENT_CODE;
}
