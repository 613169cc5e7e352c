package com.lanbetec.duplicates;

import android.graphics.Bitmap;

/** Stand-in for the animation library's image asset (not served here): its bitmap once loaded. */
public class LottieImageAsset {
    public Bitmap bitmap;
}
