package com.lanbetec.duplicates;

import android.view.View;

/** Stand-in for material's floating action button helper (not served here): the view, its last rotation and its drawables. */
public class RotatingViewHelper {
    public final View view;
    public float rotation;
    public RotatableShadowDrawable shadowDrawable;
    public RotatableBorderDrawable borderDrawable;

    public RotatingViewHelper(View view) {
        this.view = view;
    }
}
