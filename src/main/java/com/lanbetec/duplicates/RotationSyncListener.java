/*
 * Before each draw, checks whether the watched view's rotation has changed. If it has, it records
 * the new angle and gives the shadow and border drawables the opposite angle, so they
 * counter-rotate against the view.
 */
package com.lanbetec.duplicates;

import android.view.ViewTreeObserver;

public class RotationSyncListener implements ViewTreeObserver.OnPreDrawListener {
    public final RotatingViewHelper owner;

    public RotationSyncListener(RotatingViewHelper owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        RotatingViewHelper parent = this.owner;
        float rotation = parent.view.getRotation();
        // The check is against the last recorded rotation, so an unchanged view costs nothing; for
        // example, a view turned to 30 sets both drawables to -30 and invalidates them.
        if (parent.rotation != rotation) {
            parent.rotation = rotation;
            // apply the opposite rotation to the drawables
            RotatableShadowDrawable shadow = parent.shadowDrawable;
            if (shadow != null) {
                float angle = -rotation;
                if (shadow.rotation != angle) {
                    shadow.rotation = angle;
                    shadow.invalidateSelf();
                }
            }
            RotatableBorderDrawable border = parent.borderDrawable;
            if (border != null) {
                float angle = -parent.rotation;
                if (angle != border.rotation) {
                    border.rotation = angle;
                    border.invalidateSelf();
                }
            }
        }
        // Returning true lets the draw proceed.
        return true;
    }
}
