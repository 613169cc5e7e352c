package com.lanbetec.duplicates;

/** Stand-in for the animation library's animatable value type (not served here). */
public interface PointAnimatable<K, A> {
}
