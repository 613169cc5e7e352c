package com.lanbetec.duplicates;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the animation library's composition layer (not served here): it draws its child layers. */
public class CompositeLayer extends AnimationLayer {
    public final List<AnimationLayer> layers = new ArrayList<>();

    public CompositeLayer(AnimatedDrawable drawable, LayerModel layerModel) {
        super(drawable, layerModel);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int alpha) {
        for (AnimationLayer layer : layers) {
            layer.drawLayer(canvas, parentMatrix, alpha);
        }
    }
}
