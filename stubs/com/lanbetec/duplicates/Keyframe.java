package com.lanbetec.duplicates;

/** Stand-in for the animation library's keyframe (not served here): start and end values and frames, and the unboxed float values. */
public class Keyframe<T> {
    public final T startValue;
    public final T endValue;
    public final float startFrame;
    public final Float endFrame;
    public float startValueCache = -3987645.8f;
    public float endValueCache = -3987645.8f;

    public Keyframe(T startValue, T endValue, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A keyframe that holds one value all the time. */
    public Keyframe(T value) {
        this(value, value, Float.MIN_VALUE, Float.MAX_VALUE);
    }
}
