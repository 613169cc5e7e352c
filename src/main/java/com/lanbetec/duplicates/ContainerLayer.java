/*
 * Draws an animation layer whose content is the layer model's own shape list, wrapped in one
 * content group that handles drawing, bounds and key-path lookup. Blend and text options come from
 * this layer's model and fall back to the enclosing composition layer's model when unset.
 */
package com.lanbetec.duplicates;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public class ContainerLayer extends AnimationLayer {
  public final LayerContentGroup contentGroup;
  public final CompositeLayer compositionLayer;

  public ContainerLayer(AnimatedDrawable drawable, LayerModel layerModel, CompositeLayer compositionLayer) {
    super(drawable, layerModel);

    this.compositionLayer = compositionLayer;

    contentGroup = new LayerContentGroup(drawable, this,
        new ShapeGroupModel("__container", layerModel.shapes, false));
    contentGroup.setContents(Collections.emptyList(), Collections.emptyList());
  }

  @Override public void getBounds(
      RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // The base layer's bounds are computed first, then the content group adds its shapes' bounds
    // using boundsMatrix.
    super.getBounds(outBounds, parentMatrix, applyParents);
    contentGroup.getBounds(outBounds, boundsMatrix, applyParents);
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int alpha) {
    contentGroup.draw(canvas, parentMatrix, alpha);
  }

  @Override public BlendOptions getBlendOptions() {
    // The layer's own options win; a null here falls back to the composition layer's model, which
    // may itself return null.
    BlendOptions blendOptions = layerModel.blendOptions;
    if (blendOptions != null) {
      return blendOptions;
    }
    return compositionLayer.layerModel.blendOptions;
  }

  @Override public TextOptions getTextOptions() {
    TextOptions textOptions = layerModel.textOptions;
    if (textOptions != null) {
      return textOptions;
    }
    return compositionLayer.layerModel.textOptions;
  }

  @Override
  public void resolveChildKeyPath(MediaItem keyPath, int depth, List<MediaItem> accumulator, MediaItem partialKeyPath) {
    contentGroup.resolveKeyPath(keyPath, depth, accumulator, partialKeyPath);
  }
}
