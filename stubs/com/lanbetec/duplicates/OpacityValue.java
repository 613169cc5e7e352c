package com.lanbetec.duplicates;

/** Stand-in for the animation library's animatable opacity (not served here). */
public class OpacityValue {
}
