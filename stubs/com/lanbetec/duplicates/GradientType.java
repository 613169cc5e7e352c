package com.lanbetec.duplicates;

/** Stand-in for the animation library's gradient types (not served here). */
public enum GradientType {
    LINEAR,
    RADIAL
}
