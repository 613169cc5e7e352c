/*
 * A float animatable holding either a fixed 0f or a list of keyframes. Its animation is a
 * FloatValueInterpolator built over those keyframes.
 */
package com.lanbetec.duplicates;

import java.util.List;

public class FloatAnimation extends BaseAnimation<Float, Float> {
    public FloatAnimation() {
        super(0f);
    }

    public FloatAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatValueInterpolator(keyframes);
    }
}
