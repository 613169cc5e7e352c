package com.lanbetec.duplicates;

import gallery.albums.barely.androidgallery.R;

/** Stand-in for material's styleable arrays (not served here). */
public final class MaterialStyleable {
    public static final int[] scrimInsetsFrameLayout = {R.attr.insetForeground};
}
