package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal NativeImage (not rebuilt here). */
public interface NativeImage {
}
