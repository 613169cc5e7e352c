package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the animation library's layer (not served here): its animations and effects. */
public class BaseLayer {
    public final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();
    public BlurEffect blurEffect;
    public DropShadowEffect dropShadowEffect;

    public void addAnimation(KeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public BlurEffect getBlurEffect() {
        return blurEffect;
    }

    public DropShadowEffect getDropShadowEffect() {
        return dropShadowEffect;
    }
}
