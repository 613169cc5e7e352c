package com.lanbetec.duplicates;

import java.util.List;

/** Stand-in for the animation library's keyframe animation, under the name its value callback animation uses (not served here). */
public abstract class AnimationBase<K, A> extends KeyframeAnimation<K, A> {
    public final List<? extends AnimationKeyframe<K>> keyframes;

    public AnimationBase(List<? extends AnimationKeyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract A getValue(AnimationKeyframe<K> keyframe, float keyframeProgress);
}
