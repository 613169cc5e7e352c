package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Settings2 (not rebuilt here). */
public class Settings2 {
    public final int a;
    public final int b;
    public final int c;

    public Settings2(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
