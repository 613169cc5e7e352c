package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal DefaultFactory (not rebuilt here). */
public class DefaultFactory {
    public static Object INSTANCE;
}
