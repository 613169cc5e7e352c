package com.lanbetec.duplicates;

/** Stand-in for the animation library's gradient stops (not served here): positions and colors. */
public class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
