package com.lanbetec.duplicates;

/** Stand-in for the image loader's loader a loader factory creates (not served here). */
public interface Loader {
}
