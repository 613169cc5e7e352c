package com.lanbetec.duplicates;

import android.view.View;

import java.util.WeakHashMap;

/** Stand-in for androidx.core's ViewCompat (not served here): window insets through the platform's own calls. */
public final class ViewCompat {

    /** The property animators made for views; none are made here. */
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> sViewPropertyAnimatorMap = new WeakHashMap<>();

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).insets);
    }

    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.dispatchApplyWindowInsets(insets.insets));
    }
}
