package com.lanbetec.duplicates;

/** Stand-in for the animation library's animatable color (not served here). */
public class ColorValue {
}
