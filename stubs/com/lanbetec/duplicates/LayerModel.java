package com.lanbetec.duplicates;

import java.util.List;

/** Stand-in for the animation library's layer model (not served here): its shapes, blend mode and text properties. */
public class LayerModel {
    public final List shapes;
    public BlendOptions blendOptions;
    public TextOptions textOptions;

    public LayerModel(List shapes) {
        this.shapes = shapes;
    }
}
