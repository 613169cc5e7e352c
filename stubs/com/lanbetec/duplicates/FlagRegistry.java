package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's flag registry (not rebuilt here). */
public class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final AdFlagStore flags = new AdFlagStore();
}
