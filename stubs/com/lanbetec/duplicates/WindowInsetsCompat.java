package com.lanbetec.duplicates;

import android.view.WindowInsets;

/** Stand-in for androidx.core's WindowInsetsCompat (not served here): it wraps the platform's insets. */
public class WindowInsetsCompat {
    public final WindowInsets insets;
    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
        // One Impl serves every API level, where androidx picks an implementation class by the
        // device's API level.
        this.mImpl = new Impl();
    }

    public int getSystemWindowInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return new WindowInsetsCompat(insets.consumeSystemWindowInsets());
    }

    /** The insets' implementation. */
    public class Impl {
        public Insets getSystemWindowInsets() {
            return Insets.of(getSystemWindowInsetLeft(), getSystemWindowInsetTop(),
                    getSystemWindowInsetRight(), getSystemWindowInsetBottom());
        }
    }
}
