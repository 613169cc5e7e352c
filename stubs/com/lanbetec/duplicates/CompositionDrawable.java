package com.lanbetec.duplicates;

/** Stand-in for the animation library's drawable, under the name its gradient fill uses (not served here). */
public class CompositionDrawable extends LottieDrawable {

    public CompositionDrawable(Composition composition) {
        super(composition);
    }
}
