package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Permutation (not rebuilt here). */
public interface Permutation {

    void apply(byte[] bytes, byte[] bytes1);
}
