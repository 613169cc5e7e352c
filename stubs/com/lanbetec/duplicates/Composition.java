package com.lanbetec.duplicates;

/** Stand-in for the animation library's composition (not served here): its duration in milliseconds; getValue is the other name its callers use. */
public class Composition {
    public final float duration;

    public Composition(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    public float getValue() {
        return duration;
    }
}
