package com.lanbetec.duplicates;

import android.graphics.Paint;
import android.graphics.PointF;

import java.util.List;

/** Stand-in for the animation library's gradient stroke model (not served here). */
public class GradientProperties {
    public String name;
    public boolean hidden;
    public GradientType gradientType;
    public BaseAnimation<GradientColor, GradientColor> colorAnimatable;
    public BaseAnimation<PointF, PointF> startPointAnimatable;
    public BaseAnimation<PointF, PointF> endPointAnimatable;
    public BaseAnimation<Float, Float> widthAnimatable;
    public BaseAnimation<Integer, Integer> opacityAnimatable;
    public Paint.Cap cap;
    public Paint.Join join;
    public float miterLimit;
    public List<Float> dashPattern;
    public Float dashOffset;
}
