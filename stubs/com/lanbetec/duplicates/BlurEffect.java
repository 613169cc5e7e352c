package com.lanbetec.duplicates;

/** Stand-in for the animation library's blur effect (not served here). */
public class BlurEffect {
    public final FloatAnimation blurriness;

    public BlurEffect(FloatAnimation blurriness) {
        this.blurriness = blurriness;
    }
}
