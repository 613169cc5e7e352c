package com.google.android.material.transformation;

/** Stand-in for material's FabTransformationBehavior (not served here). */
public class FabTransformationBehavior {
}
