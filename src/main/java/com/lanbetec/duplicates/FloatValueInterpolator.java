/*
 * Produces float values between keyframes. If a value callback is set and returns non-null, its
 * result is used. Otherwise the keyframe's start and end values are combined with the progress
 * through MiscUtils.lerp, after being unboxed once into caches kept on each keyframe.
 */
package com.lanbetec.duplicates;

import java.util.List;

public class FloatValueInterpolator extends BaseKeyframeAnimation<Float, Float> {
    public FloatValueInterpolator(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }

    public float getCurrentValue() {
        return interpolateValue(getCurrentKeyframe(), getCurrentProgress());
    }

    public float interpolateValue(Keyframe<Float> keyframe, float keyframeProgress) {
        // Both ends are required, because the path below unboxes them.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A non-null callback result is returned as it is and never touches the caches.
        if (valueCallback != null) {
            Float value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
                    keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
            if (value != null) {
                return value;
            }
        }

        // This constant marks a cache that is not yet filled: the first call copies the boxed
        // value in, and later calls reuse it.
        if (keyframe.startValueCache == -3987645.8f) {
            keyframe.startValueCache = keyframe.startValue;
        }
        float startValue = keyframe.startValueCache;
        if (keyframe.endValueCache == -3987645.8f) {
            keyframe.endValueCache = keyframe.endValue;
        }
        float endValue = keyframe.endValueCache;
        return MiscUtils.lerp(startValue, endValue, keyframeProgress);
    }
}
