package com.lanbetec.duplicates;

/** Stand-in for the animation library's drop shadow effect (not served here). */
public class DropShadowEffect {
    public final BaseAnimation<Integer, Integer> color;
    public final FloatAnimation opacity;
    public final FloatAnimation direction;
    public final FloatAnimation distance;
    public final FloatAnimation radius;

    public DropShadowEffect(BaseAnimation<Integer, Integer> color, FloatAnimation opacity, FloatAnimation direction,
            FloatAnimation distance, FloatAnimation radius) {
        this.color = color;
        this.opacity = opacity;
        this.direction = direction;
        this.distance = distance;
        this.radius = radius;
    }
}
