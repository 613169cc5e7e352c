package com.lanbetec.duplicates;

/** Stand-in for the animation library's value callback (not served here): it answers the value set on it. */
public class ValueCallback2<T> {
    public T value;

    public ValueCallback2(T value) {
        this.value = value;
    }

    public T getValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress,
            float interpolatedKeyframeProgress, float overallProgress) {
        return value;
    }

    public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress);
    }
}
