/*
 * Draws a stroke whose paint is a linear or radial gradient. The gradient's start point, end point
 * and colours are keyframe animations. The constructor registers this object as a listener on
 * those three animations and adds them to the layer. draw builds a Shader, or reuses one keyed by
 * the animations' rounded progress, sets it on the inherited paint and lets the base class draw
 * the stroke. A colour value callback set through addValueCallback overrides the gradient colours
 * and clears both shader caches.
 */
package com.lanbetec.duplicates;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;

public class GradientFill extends BaseGradient {
    public final String name;
    public final int cacheSteps;
    public final GradientType gradientType;
    public final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> colorCallbackAnimation;
    /**
     * Shaders are cached by computeCacheKey, so an unchanged animation state reuses a gradient
     * instead of allocating one each frame.
     */
    public final LongCache<LinearGradient> linearGradientCache = new LongCache<>(10);
    public final LongCache<RadialGradient> radialGradientCache = new LongCache<>(10);
    public final RectF bounds = new RectF();
    public final boolean hidden;
    @Nullable public ConstantKeyframeAnimation valueCallback;

    public GradientFill(AnimationHost lottieHost, BaseLayer layer, GradientProperties gradientProperties) {
        super(lottieHost, layer, gradientProperties.widthAnimatable.getValue(), gradientProperties.opacityAnimatable.getValue(), gradientProperties.cap, gradientProperties.join, gradientProperties.miterLimit, gradientProperties.dashPattern, gradientProperties.dashOffset);
        this.name = gradientProperties.name;
        this.gradientType = gradientProperties.gradientType;
        this.hidden = gradientProperties.hidden;
        // Number of progress buckets used for the gradient cache key.
        this.cacheSteps = (int) (lottieHost.scale.getValue() / 32.0F);

        colorCallbackAnimation = gradientProperties.colorAnimatable.createAnimation();
        colorCallbackAnimation.listeners.add(this);
        layer.addAnimation(colorCallbackAnimation);

        startPointAnimation = gradientProperties.startPointAnimatable.createAnimation();
        startPointAnimation.listeners.add(this);
        layer.addAnimation(startPointAnimation);

        endPointAnimation = gradientProperties.endPointAnimatable.createAnimation();
        endPointAnimation.listeners.add(this);
        layer.addAnimation(endPointAnimation);
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * With a colour callback set, its Integer values replace the gradient colours. They are
     * written into the given array when the lengths match, which changes the GradientColor's own
     * array; otherwise they go into a new array of the callback's length. Without a callback the
     * input comes back unchanged.
     */
    public final int[] resolveColors(int[] colors) {
        if (valueCallback != null) {
            Integer[] callbackColors = (Integer[]) valueCallback.getValue();
            if (colors.length == callbackColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            } else {
                colors = new int[callbackColors.length];
                for (int i = 0; i < callbackColors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            }
        }
        return colors;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        computeBounds(bounds, parentMatrix, false);

        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            long cacheKey = computeCacheKey();
            shader = linearGradientCache.get(cacheKey);
            if (shader == null) {
                PointF startPoint = startPointAnimation.getValue();
                PointF endPoint = endPointAnimation.getValue();
                GradientColor gradientColor = colorCallbackAnimation.getValue();
                int[] colors = resolveColors(gradientColor.colors);
    float[] positions = gradientColor.positions;                shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
                linearGradientCache.put(cacheKey, shader);
            }
        } else {
            long cacheKey = computeCacheKey();
            shader = radialGradientCache.get(cacheKey);
            if (shader == null) {
                PointF startPoint = startPointAnimation.getValue();
                PointF endPoint = endPointAnimation.getValue();
                GradientColor gradientColor = colorCallbackAnimation.getValue();
                int[] colors = resolveColors(gradientColor.colors);
                float[] positions = gradientColor.positions;
                float x0 = startPoint.x;
                float y0 = startPoint.y;
                float x1 = endPoint.x;
                float y1 = endPoint.y;
                // The radius is the distance from the start point to the end point, e.g. start
                // (0,0) and end (3,4) give r = 5.
                float r = (float) Math.hypot(x1 - x0, y1 - y0);
                shader =
                        new RadialGradient(
                                x0,
                                y0,
                                r,
                                colors,
                                positions,
                                Shader.TileMode.CLAMP);
                radialGradientCache.put(cacheKey, shader);
            }
        }
        // The parent matrix is applied on every draw, so a cached shader can be reused under a
        // changing transform.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
        super.addValueCallback(property, callback);

        // Only colour callbacks get extra handling here; other properties go to the base class
        // alone.
        if (property == PropertyKeys.COLOR) {
            if (valueCallback != null) {
                layer.animations.remove(valueCallback);
            }

            // Cached shaders hold the old callback's colors, so they are dropped here.
            linearGradientCache.clear();
            radialGradientCache.clear();
            // A null callback removes the override, and later shaders use the animated colours
            // again.
            if (callback == null) {
                valueCallback = null;
            } else {
                valueCallback = new ConstantKeyframeAnimation(callback, null);
                valueCallback.listeners.add(this);
                layer.addAnimation(valueCallback);
            }
        }
    }

    /**
     * Example: with cacheSteps 2 and progresses 0.5, 1.0 and 0.0, the rounded values are 1, 2 and
     * 0. Zero terms are skipped, so the hash is 17*31*1 = 527, then 527*31*2 = 32674.
     */
    public final int computeCacheKey() {
        int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
        int colorProgress = Math.round(colorCallbackAnimation.progress * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }
}
