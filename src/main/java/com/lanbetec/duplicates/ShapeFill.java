/*
 * An immutable description of a shape fill: name, enabled flag, path fill type, color, opacity and
 * hidden flag.
 */
package com.lanbetec.duplicates;

import android.graphics.Path;

public class ShapeFill implements ContentModel {
    public final String name;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final ColorValue color;
    public final OpacityValue opacity;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, ColorValue color, OpacityValue opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public String toString() {
        return "ShapeFill{" +
                "color=" +
                ", fillEnabled=" + fillEnabled +
                '}';
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // Each call builds a new FillContent tied to the given drawable, the given layer and this
        // model.
        return new FillContent(drawable, layer, this);
    }
}
