package com.lanbetec.duplicates;

import android.graphics.Path;
import android.graphics.PointF;

/** Stand-in for the animation library's gradient fill model (not served here; the files' GradientFill is the gradient stroke). */
public class GradientFillModel {
    public final String name;
    public final boolean hidden;
    public final GradientType gradientType;
    public final Path.FillType fillType;
    public final BaseAnimation<GradientColor, GradientColor> colors;
    public final BaseAnimation<Integer, Integer> opacity;
    public final BaseAnimation<PointF, PointF> startPoint;
    public final BaseAnimation<PointF, PointF> endPoint;

    public GradientFillModel(String name, boolean hidden, GradientType gradientType, Path.FillType fillType,
            BaseAnimation<GradientColor, GradientColor> colors, BaseAnimation<Integer, Integer> opacity,
            BaseAnimation<PointF, PointF> startPoint, BaseAnimation<PointF, PointF> endPoint) {
        this.name = name;
        this.hidden = hidden;
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.colors = colors;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }
}
