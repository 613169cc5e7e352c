package com.lanbetec.duplicates;

import java.util.List;

/** Stand-in for the animation library's shape group model (not served here). */
public class ShapeGroupModel {
    public final String name;
    public final List shapes;
    public final boolean hidden;

    public ShapeGroupModel(String name, List shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }
}
