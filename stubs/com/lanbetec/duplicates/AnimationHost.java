package com.lanbetec.duplicates;

/** Stand-in for the animation library's drawable, under the name its gradient stroke uses (not served here). */
public class AnimationHost extends LottieDrawable {
    public final Composition scale;

    public AnimationHost(Composition composition) {
        super(composition);
        this.scale = composition;
    }
}
