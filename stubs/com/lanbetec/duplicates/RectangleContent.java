package com.lanbetec.duplicates;

import java.util.List;

/** Stand-in for the animation library's rectangle content (not served here): it names its shape; the drawing is not rebuilt. */
public class RectangleContent implements Content {
    public final LottieDrawable drawable;
    public final BaseLayer layer;
    public final RectangleShape shape;

    public RectangleContent(LottieDrawable drawable, BaseLayer layer, RectangleShape shape) {
        this.drawable = drawable;
        this.layer = layer;
        this.shape = shape;
    }

    @Override
    public String getName() {
        return shape.name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
