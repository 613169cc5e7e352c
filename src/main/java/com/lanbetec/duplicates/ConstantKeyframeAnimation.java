/*
 * Passes the same constant as both start and end value, uses frame times of 0, and passes the last
 * stored progress three times, so the result depends only on the callback and progress.
 */
package com.lanbetec.duplicates;

import java.util.Collections;

/** A keyframe animation that asks its value callback for a value built from one constant. */
public class ConstantKeyframeAnimation<K, A> extends AnimationBase<K, A> {

    public final A value;

    public ConstantKeyframeAnimation(ValueCallback2<A> valueCallback, A value) {
        super(Collections.emptyList());
        this.valueCallback = valueCallback;
        this.value = value;
    }

    @Override
    public void notifyListeners() {
        // getValue dereferences the callback, so listeners are only notified when one is set.
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public A getValue() {
        return valueCallback.getValueInternal(0.0F, 0.0F, value, value, progress, progress, progress);
    }

    @Override
    public A getValue(AnimationKeyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public float getMaxProgress() {
        // With an empty keyframe list, the progress range is fixed to end at 1.
        return 1;
    }
}
