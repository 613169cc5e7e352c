package com.lanbetec.duplicates;

/** Stand-in for the animation library's property keys (not served here): each key is its own object. */
public final class AnimProperty {
    public static final Object OPACITY = new Object();
    public static final Object COLOR_FILTER = new Object();
    public static final Object GRADIENT_COLOR = new Object();
    public static final Object BLUR_RADIUS = new Object();
    public static final Object DROP_SHADOW_COLOR = new Object();
    public static final Object DROP_SHADOW_OPACITY = new Object();
    public static final Object DROP_SHADOW_DIRECTION = new Object();
    public static final Object DROP_SHADOW_DISTANCE = new Object();
    public static final Object DROP_SHADOW_RADIUS = new Object();
}
