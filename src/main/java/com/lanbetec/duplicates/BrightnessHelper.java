package com.lanbetec.duplicates;

/**
 * Type of BrightnessFragment's helper field, which nothing sets or reads; it declares no methods.
 */
public interface BrightnessHelper {
}
