package com.lanbetec.duplicates;

/** Stand-in for one entry of the ads SDK's configuration (not rebuilt here). */
public class ConfigEntry {
    public String text;
}
