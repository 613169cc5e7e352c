/*
 * Puts an overlay drawable on a circular-reveal widget only while an animation runs: it is set
 * when the animation starts and cleared to null when it ends.
 */
package com.lanbetec.duplicates;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.transformation.FabTransformationBehavior;

public class CircularRevealListener extends AnimatorListenerAdapter {
  public final CircularRevealWidget target;
  public final Drawable overlay;

  /**
   * The FabTransformationBehavior argument is accepted but not kept.
   */
  public CircularRevealListener(
      FabTransformationBehavior fabTransformationBehavior,
      CircularRevealWidget circularRevealWidget,
      Drawable overlay) {
    this.target = circularRevealWidget;
    this.overlay = overlay;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    target.setCircularRevealOverlayDrawable(overlay);
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    target.setCircularRevealOverlayDrawable(null);
  }
}
