package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Decoder (not rebuilt here). */
public class Decoder {
    public final Object a;

    public Decoder(Object a) {
        this.a = a;
    }
}
