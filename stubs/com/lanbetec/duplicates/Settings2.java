package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Settings2 (not rebuilt here). */
public class Settings2 {

    public Settings2(int a, int b, int c) {
    }
}
