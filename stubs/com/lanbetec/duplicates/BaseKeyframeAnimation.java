package com.lanbetec.duplicates;

import java.util.List;

/**
 * Stand-in for the animation library's keyframe animation (not served here): the keyframe that
 * holds the progress (keyframe frames are taken as progress, 0 to 1) and the value within it.
 */
public abstract class BaseKeyframeAnimation<K, A> extends KeyframeAnimation<K, A> {
    public final List<? extends Keyframe<K>> keyframes;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

    @Override
    public A getValue() {
        return getValue(getCurrentKeyframe(), getCurrentProgress());
    }

    public Keyframe<K> getCurrentKeyframe() {
        for (int i = keyframes.size() - 1; i > 0; i--) {
            Keyframe<K> keyframe = keyframes.get(i);
            if (progress >= keyframe.startFrame) {
                return keyframe;
            }
        }
        return keyframes.get(0);
    }

    public float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.endFrame == null || keyframe.endFrame <= keyframe.startFrame) {
            return 0f;
        }
        float linear = (progress - keyframe.startFrame) / (keyframe.endFrame - keyframe.startFrame);
        return Math.max(0f, Math.min(1f, linear));
    }

    public float getCurrentProgress() {
        return getLinearCurrentKeyframeProgress();
    }
}
