package com.lanbetec.duplicates;

import android.graphics.Bitmap;

/** Stand-in for the image loader's bitmap pool (not served here). */
public interface BitmapRecycler {
    void trimToSize(int bitmapPoolSizeBytes);

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap createMutableBitmap(int width, int height, Bitmap.Config config);

    void releaseBitmap(Bitmap bitmap);

    void clearPool();
}
