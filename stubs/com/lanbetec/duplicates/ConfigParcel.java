package com.lanbetec.duplicates;

/** Stand-in for play-services base's ConfigParcel (not rebuilt here). */
public class ConfigParcel {
    public final int a;

    public ConfigParcel(int a) {
        this.a = a;
    }
}
