package com.lanbetec.duplicates;

/** Stand-in for the animation library's image asset delegate (not served here). */
public interface ImageAssetDelegate {
}
