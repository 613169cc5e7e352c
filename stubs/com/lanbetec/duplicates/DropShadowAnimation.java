package com.lanbetec.duplicates;

import android.graphics.Color;
import android.graphics.Paint;

/** Stand-in for the animation library's drop shadow animation (not served here): it puts the animated shadow on a paint. */
public class DropShadowAnimation {
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public final BaseKeyframeAnimation<Float, Float> opacityAnimation;
    public final BaseKeyframeAnimation<Float, Float> directionAnimation;
    public final BaseKeyframeAnimation<Float, Float> distanceAnimation;
    public final BaseKeyframeAnimation<Float, Float> radiusAnimation;

    public DropShadowAnimation(KeyframeAnimation.Listener listener, BaseLayer layer, DropShadowEffect effect) {
        colorAnimation = add(effect.color.createAnimation(), listener, layer);
        opacityAnimation = add(effect.opacity.createAnimation(), listener, layer);
        directionAnimation = add(effect.direction.createAnimation(), listener, layer);
        distanceAnimation = add(effect.distance.createAnimation(), listener, layer);
        radiusAnimation = add(effect.radius.createAnimation(), listener, layer);
    }

    private static <K, A> BaseKeyframeAnimation<K, A> add(BaseKeyframeAnimation<K, A> animation,
            KeyframeAnimation.Listener listener, BaseLayer layer) {
        animation.listeners.add(listener);
        layer.addAnimation(animation);
        return animation;
    }

    /**
     * The callback is stored as given, whereas Lottie wraps it so that an opacity from 0 to 100 is
     * scaled by 2.55 into the paint's 0 to 255 range.
     */
    @SuppressWarnings("unchecked")
    public void setOpacityCallback(ValueCallback2 callback) {
        opacityAnimation.valueCallback = callback;
    }

    /** Direction in degrees, distance and radius in pixels, opacity 0 to 255. */
    public void applyTo(Paint paint) {
        double radians = Math.toRadians(directionAnimation.getValue());
        float distance = distanceAnimation.getValue();
        int color = colorAnimation.getValue();
        int alpha = Math.round(opacityAnimation.getValue());
        paint.setShadowLayer(radiusAnimation.getValue(), (float) (Math.sin(radians) * distance),
                (float) (-Math.cos(radians) * distance),
                Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
