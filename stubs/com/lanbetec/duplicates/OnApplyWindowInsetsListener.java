package com.lanbetec.duplicates;

import android.view.View;

/** Stand-in for androidx.core's window insets listener (not served here). */
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
