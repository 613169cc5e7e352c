package com.lanbetec.duplicates;

/** Stand-in for androidx.core's ViewPropertyAnimatorCompat (not served here). */
public final class ViewPropertyAnimatorCompat {
}
