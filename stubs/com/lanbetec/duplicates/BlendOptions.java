package com.lanbetec.duplicates;

/** Stand-in for the animation library's blend mode of a layer (not served here). */
public class BlendOptions {
}
