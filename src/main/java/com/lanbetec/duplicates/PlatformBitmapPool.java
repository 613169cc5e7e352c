/*
 * BitmapRecycler that keeps no pool: both create methods allocate a new bitmap, release recycles
 * it at once, and trim and clear have nothing to drop.
 */
package com.lanbetec.duplicates;

import android.graphics.Bitmap;

public class PlatformBitmapPool implements BitmapRecycler {
    @Override
    public void trimToSize(int bitmapPoolSizeBytes) {
    }

    @Override
    public Bitmap createBitmap(int W, int H, Bitmap.Config config) {
        return Bitmap.createBitmap(W, H, config);
    }

    @Override
    public Bitmap createMutableBitmap(int W, int H, Bitmap.Config config) {
        return Bitmap.createBitmap(W, H, config);
    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void clearPool() {
    }
}
