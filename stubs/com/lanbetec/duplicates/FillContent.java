package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the animation library's solid fill content (not served here): the fill and the paths that follow it. */
public class FillContent implements Content {
    public final LottieDrawable drawable;
    public final BaseLayer layer;
    public final ShapeFill fill;
    public final List<PathContent> paths = new ArrayList<>();

    public FillContent(LottieDrawable drawable, BaseLayer layer, ShapeFill fill) {
        this.drawable = drawable;
        this.layer = layer;
        this.fill = fill;
    }

    @Override
    public String getName() {
        return fill.name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (Content content : contentsAfter) {
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }
}
