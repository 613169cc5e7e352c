package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Decoder (not rebuilt here). */
public class Decoder {

    public Decoder(Object a) {
    }
}
