package com.lanbetec.duplicates;

/**
 * Empty marker interface; it declares no methods.
 */
public interface AdsMarker {
}
