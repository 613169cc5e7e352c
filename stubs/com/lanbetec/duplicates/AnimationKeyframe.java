package com.lanbetec.duplicates;

/** Stand-in for the animation library's keyframe, under the name its value callback animation uses (not served here). */
public class AnimationKeyframe<T> {
}
