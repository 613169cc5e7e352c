package com.lanbetec.duplicates;

import java.util.Collections;
import java.util.List;

/** Stand-in for the animation library's animatable value (not served here): its keyframes, and the animation built from them. */
public abstract class BaseAnimation<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseAnimation(V value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public BaseAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation<V, O> createAnimation();

    /** The value at the start of the first keyframe. */
    public V getValue() {
        return keyframes.isEmpty() ? null : keyframes.get(0).startValue;
    }
}
