/*
 * Holds an animation's image assets by id and the context needed to load them. The constructor
 * makes the folder end in a slash and, when the drawable callback isn't a View, falls back to an
 * empty map and null context.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ImageAssetManager {

    public static final Object lock = new Object();

    public final Context context;

    public final String imageFolder;

    public final Map<String, LottieImageAsset> imageAssets;
    public ImageAssetDelegate imageAssetDelegate;

    public ImageAssetManager(Drawable.Callback callback, String imageFolder, ImageAssetDelegate delegate, Map<String, LottieImageAsset> imageAssets) {
        // Example: images becomes images/; an empty or null folder, or one already ending in a
        // slash, stays as given.
        if (!TextUtils.isEmpty(imageFolder) && imageFolder.charAt(imageFolder.length() - 1) != '/') {
            this.imageFolder = imageFolder + '/';
        } else {
            this.imageFolder = imageFolder;
        }

        if (!(callback instanceof View)) {
            LottieLog.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            this.context = null;
            return;
        }

        context = ((View) callback).getContext();

        this.imageAssets = imageAssets;
        this.imageAssetDelegate = delegate;
    }

    /**
     * Runs under a lock shared by every instance; id must be a key of imageAssets, or get returns
     * null and the assignment throws.
     */
    public final Bitmap putBitmap(String id, Bitmap bitmap) {
        synchronized (lock) {
            imageAssets.get(id).bitmap = bitmap;
            return bitmap;
        }
    }

}
