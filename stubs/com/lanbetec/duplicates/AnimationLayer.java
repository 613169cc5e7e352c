/*
 * Holds a layer's drawable, model and bounds matrix.
 */
package com.lanbetec.duplicates;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.List;

/** Stand-in for the animation library's layer base (not served here): its drawable, model and bounds matrix. */
public abstract class AnimationLayer extends BaseLayer {
    public final AnimatedDrawable drawable;
    public final LayerModel layerModel;
    public final Matrix boundsMatrix = new Matrix();

    public AnimationLayer(AnimatedDrawable drawable, LayerModel layerModel) {
        this.drawable = drawable;
        this.layerModel = layerModel;
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        // Unlike the animation library, the layer transforms are not joined into this matrix, and
        // applyParents is ignored.
        boundsMatrix.set(parentMatrix);
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int alpha);

    public BlendOptions getBlendOptions() {
        return layerModel.blendOptions;
    }

    public TextOptions getTextOptions() {
        return layerModel.textOptions;
    }

    public void resolveChildKeyPath(MediaItem keyPath, int depth, List<MediaItem> accumulator, MediaItem partialKeyPath) {
    }
}
