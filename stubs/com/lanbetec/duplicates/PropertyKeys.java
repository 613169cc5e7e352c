package com.lanbetec.duplicates;

/** Stand-in for the animation library's property keys, under the name the gradient stroke uses (not served here). */
public final class PropertyKeys {
    public static final Object COLOR = new Object();
}
