package com.lanbetec.duplicates;

/** Stand-in for the animation library's drawable, under the name its shape layer uses (not served here). */
public class AnimatedDrawable extends LottieDrawable {

    public AnimatedDrawable(Composition composition) {
        super(composition);
    }
}
