/*
 * Fills the paths of the path contents that follow it with an animated linear or radial gradient.
 * Color stops, opacity, start and end points, and any blur or drop shadow on the layer become
 * keyframe animations registered with the layer; a change in any of them only invalidates the
 * drawable. setContents must run before getBounds or draw, since both rebuild the shared path from
 * the collected path contents. draw builds or reuses a cached shader, sets filters and alpha, and
 * paints the path.
 */
package com.lanbetec.duplicates;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements DrawingContent, KeyframeAnimation.Listener,
		KeyPathContent {

	/**
	 * Shaders are cached under computeCacheKey values, so frames whose progress falls in the same
	 * quantized steps reuse one shader.
	 */
	public final LongCache<LinearGradient> linearGradientCache = new LongCache<>(10);
	public final LongCache<RadialGradient> radialGradientCache = new LongCache<>(10);
	public final Path path = new Path();
	public final Paint paint = new LayerPaint(Paint.ANTI_ALIAS_FLAG);
	public final RectF bounds = new RectF();
	public final List<PathContent> pathContents = new ArrayList<>();
	public final GradientType gradientType;
	public final KeyframeAnimation<GradientColor, GradientColor> colorStopsAnimation;
	public final KeyframeAnimation<Integer, Integer> opacityAnimation;
	public final KeyframeAnimation<PointF, PointF> startPointAnimation;
	public final KeyframeAnimation<PointF, PointF> endPointAnimation;
	public final BaseLayer baseLayer;
	public final int cacheSteps;
	public final boolean hidden;
	public final CompositionDrawable lottieDrawable;
	public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
	public ConstantKeyframeAnimation colorCallbackAnimation;
	public KeyframeAnimation<Float, Float> blurAnimation;
	public DropShadowAnimation dropShadowAnimation;
	public final String name;
	public float lastBlurRadius = 0f;


	public GradientFillContent(CompositionDrawable lottieDrawable, BaseLayer layer, GradientFillModel fill) {
		this.baseLayer = layer;
		name = fill.name;
		hidden = fill.hidden;
		this.lottieDrawable = lottieDrawable;
		gradientType = fill.gradientType;
		path.setFillType(fill.fillType);
		// Duration divided by 32, truncated: 3200 gives 100 steps; any duration below 32 gives 0,
		// so every progress rounds to 0 and all frames share key 17.
		cacheSteps = (int) (lottieDrawable.composition.getDuration() / 32f);

		colorStopsAnimation = fill.colors.createAnimation();
		// Each animation is added to the layer and reports back here, so any value change reaches
		// onValueChanged.
		colorStopsAnimation.listeners.add(this);
		layer.addAnimation(colorStopsAnimation);

		opacityAnimation = fill.opacity.createAnimation();
		opacityAnimation.listeners.add(this);
		layer.addAnimation(opacityAnimation);

		startPointAnimation = fill.startPoint.createAnimation();
		startPointAnimation.listeners.add(this);
		layer.addAnimation(startPointAnimation);

		endPointAnimation = fill.endPoint.createAnimation();
		endPointAnimation.listeners.add(this);
		layer.addAnimation(endPointAnimation);

		// Blur stays null unless the layer has a blur effect or a BLUR_RADIUS callback later
		// creates one.
		if (layer.getBlurEffect() != null) {
			blurAnimation = layer.getBlurEffect().blurriness.createAnimation();
			blurAnimation.listeners.add(this);
			layer.addAnimation(blurAnimation);
		}
		if (layer.getDropShadowEffect() != null) {
			dropShadowAnimation = new DropShadowAnimation(this, layer, layer.getDropShadowEffect());
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
		// The path field is shared with draw, so it is reset before the path contents are re-added
		// in parent coordinates.
		path.reset();
		for (int i = 0; i < pathContents.size(); i++) {
			path.addPath(pathContents.get(i).getPath(), parentMatrix);
		}
		path.computeBounds(outBounds, false);

		// Add padding to account for rounding errors.
		outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
	}

	@Override
	public void onValueChanged() {
		lottieDrawable.invalidateSelf();
	}

	@Override
	public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
		// Only path contents after this fill are collected; they are appended, so the list grows
		// with each call.
		for (int i = 0; i < contentsAfter.size(); i++) {
			Content content = contentsAfter.get(i);
			if (content instanceof PathContent) {
				pathContents.add((PathContent) content);
			}
		}
	}

	@Override
	public void resolveKeyPath(PropertyPath keyPath, int depth, List<PropertyPath> accumulator,
				   PropertyPath currentPartialKeyPath) {
		LottieUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
	}

	@Override
	public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		if (hidden) {
			return;
		}
		Tracing.beginSection("GradientFillContent#draw");
		path.reset();
		for (int i = 0; i < pathContents.size(); i++) {
			path.addPath(pathContents.get(i).getPath(), parentMatrix);
		}
		path.computeBounds(bounds, false);

		Shader shader;
		if (gradientType == GradientType.LINEAR) {
			shader = getLinearGradient();
		} else {
			shader = getRadialGradient();
		}
		// The gradient points are in local space while the path was transformed by parentMatrix,
		// so the shader gets the same matrix.
		shader.setLocalMatrix(parentMatrix);
		paint.setShader(shader);
		if (colorFilterAnimation != null) {
			paint.setColorFilter(colorFilterAnimation.getValue());
		}
		if (blurAnimation != null) {
			float blurRadius = blurAnimation.getValue();
			// A radius of 0 removes the blur; a new BlurMaskFilter is built only when the radius
			// differs from the last draw, so a steady radius of 5 builds one filter.
			if (blurRadius == 0f) {
				paint.setMaskFilter(null);
			} else if (blurRadius != lastBlurRadius) {
				BlurMaskFilter blur = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
				paint.setMaskFilter(blur);
			}
			lastBlurRadius = blurRadius;
		}
		if (dropShadowAnimation != null) {
			dropShadowAnimation.applyTo(paint);
		}

		// Parent 255 with opacity 50 gives 255/255*50/100*255 = 127.5, truncated to 127, then
		// clamped to 0-255.
		int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255f);
		paint.setAlpha(LottieUtils.clamp(alpha, 0, 255));
		canvas.drawPath(path, paint);
		Tracing.endSection("GradientFillContent#draw");
	}

    /**
     * Rounds each animation's progress to cacheSteps buckets and multiplies each nonzero bucket
     * into a value seeded with 17. With 100 steps and progress 0.25, 0 and 0.5, buckets 25, 0, 50
     * give 17*31*25 = 13175, then 13175*31*50 = 20421250; a zero bucket is skipped.
     */
    public final int computeCacheKey() {
		int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
		int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
		int colorProgress = Math.round(colorStopsAnimation.progress * cacheSteps);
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

	private LinearGradient getLinearGradient() {
		int gradientHash = computeCacheKey();
		// On a cache hit no animation value is read.
		LinearGradient gradient = linearGradientCache.get(gradientHash);
		if (gradient != null) {
			return gradient;
		}
		PointF startPoint = startPointAnimation.getValue();
		PointF endPoint = endPointAnimation.getValue();
		GradientColor gradientColor = colorStopsAnimation.getValue();
		// Callback colors, when set, replace the stop colors; positions still come from the
		// animated stops.
		int[] colors = resolveColors(gradientColor.colors);
		float[] positions = gradientColor.positions;

		gradient =
				new LinearGradient(
						startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
		linearGradientCache.put(gradientHash, gradient);
		return gradient;
	}

	private RadialGradient getRadialGradient() {
		int gradientHash = computeCacheKey();
		RadialGradient gradient = radialGradientCache.get(gradientHash);
		if (gradient != null) {
			return gradient;
		}
		PointF startPoint = startPointAnimation.getValue();
		PointF endPoint = endPointAnimation.getValue();
		GradientColor gradientColor = colorStopsAnimation.getValue();

		int[] colors = resolveColors(gradientColor.colors);
		float[] positions = gradientColor.positions;

		float x0 = startPoint.x;
		float y0 = startPoint.y;
		float x1 = endPoint.x;
		float y1 = endPoint.y;
		// Start (0,0) and end (3,4) give radius 5; equal points give 0, replaced by 0.001.
		float r = (float) Math.hypot(x1 - x0, y1 - y0);
		r = r <= 0 ? 0.001f : r; // The radius has to be positive.

		gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
		radialGradientCache.put(gradientHash, gradient);
		return gradient;
	}


	/**
	 * Returns the input untouched when no gradient-color callback is set; otherwise the callback's
	 * Integer values are unboxed into the array, so a null element throws.
	 */
	public final int[] resolveColors(int[] colors) {
		if (colorCallbackAnimation != null) {
			Integer[] callbackColors = (Integer[]) colorCallbackAnimation.getValue();
			// The given array is reused when the lengths match.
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

	/**
	 * Opacity and drop-shadow properties replace the callback on an existing animation,
	 * drop-shadow ones only when the layer has a drop shadow; color filter and gradient color
	 * replace their constant animation on the layer, and null removes it.
	 */
	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	public <T> void addValueCallback(T property, ValueCallback2<T> callback) {
		if (property == AnimProperty.OPACITY) {
			opacityAnimation.valueCallback = (ValueCallback2<Integer>) callback;
		} else if (property == AnimProperty.COLOR_FILTER) {
			if (colorFilterAnimation != null) {
				baseLayer.animations.remove(colorFilterAnimation);
			}

			if (callback == null) {
				colorFilterAnimation = null;
				// draw only sets a color filter while an animation exists, so the old filter must
				// be cleared from the paint here.
				paint.setColorFilter(null);
			} else {
				colorFilterAnimation = new ConstantKeyframeAnimation<>((ValueCallback2<ColorFilter>) callback, null);
				colorFilterAnimation.listeners.add(this);
				baseLayer.addAnimation(colorFilterAnimation);
			}
		} else if (property == AnimProperty.GRADIENT_COLOR) {
			if (colorCallbackAnimation != null) {
				baseLayer.animations.remove(colorCallbackAnimation);
			}

			// Cache keys depend only on progress, not colors, so shaders holding the old colors
			// must be dropped.
			linearGradientCache.clear();
			radialGradientCache.clear();
			if (callback == null) {
				colorCallbackAnimation = null;
			} else {
				colorCallbackAnimation = new ConstantKeyframeAnimation<>((ValueCallback2<Integer[]>) callback, null);
				colorCallbackAnimation.listeners.add(this);
				baseLayer.addAnimation(colorCallbackAnimation);
			}
		} else if (property == AnimProperty.BLUR_RADIUS) {
			if (blurAnimation != null) {
				blurAnimation.valueCallback = (ValueCallback2<Float>) callback;
			} else {
				blurAnimation = new ConstantKeyframeAnimation<>((ValueCallback2<Float>) callback, null);
				blurAnimation.listeners.add(this);
				baseLayer.addAnimation(blurAnimation);
			}
		} else if (property == AnimProperty.DROP_SHADOW_COLOR && dropShadowAnimation != null) {
			dropShadowAnimation.colorAnimation.valueCallback = (ValueCallback2<Integer>) callback;
		} else if (property == AnimProperty.DROP_SHADOW_OPACITY && dropShadowAnimation != null) {
			dropShadowAnimation.setOpacityCallback((ValueCallback2) callback);
		} else if (property == AnimProperty.DROP_SHADOW_DIRECTION && dropShadowAnimation != null) {
			dropShadowAnimation.directionAnimation.valueCallback = (ValueCallback2<Float>) callback;
		} else if (property == AnimProperty.DROP_SHADOW_DISTANCE && dropShadowAnimation != null) {
			dropShadowAnimation.distanceAnimation.valueCallback = (ValueCallback2<Float>) callback;
		} else if (property == AnimProperty.DROP_SHADOW_RADIUS && dropShadowAnimation != null) {
			dropShadowAnimation.radiusAnimation.valueCallback = (ValueCallback2<Float>) callback;
		}
	}
}
