package com.lanbetec.duplicates;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the animation library's content group (not served here): the contents of its shapes, drawn in order. */
public class LayerContentGroup {
    public final ShapeGroupModel model;
    public final List<Content> contents = new ArrayList<>();
    private final RectF contentBounds = new RectF();

    public LayerContentGroup(AnimatedDrawable drawable, AnimationLayer layer, ShapeGroupModel model) {
        this.model = model;
        for (Object shape : model.shapes) {
            if (shape instanceof ContentModel) {
                contents.add(((ContentModel) shape).toContent(drawable, layer));
            }
        }
    }

    /**
     * Ignores both arguments, unlike the library's group, which hands its children the contents
     * before it.
     */
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).setContents(contents.subList(0, i), contents.subList(i + 1, contents.size()));
        }
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        for (Content content : contents) {
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).getBounds(contentBounds, parentMatrix, applyParents);
                outBounds.union(contentBounds);
            }
        }
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int alpha) {
        if (model.hidden) {
            return;
        }
        // Draws first to last with the caller's matrix, where the library draws in reverse under
        // its own transform.
        for (Content content : contents) {
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).draw(canvas, parentMatrix, alpha);
            }
        }
    }

    /** Its contents are not reached by media items, so nothing is added. */
    public void resolveKeyPath(MediaItem keyPath, int depth, List<MediaItem> accumulator, MediaItem partialKeyPath) {
    }
}
