package com.lanbetec.duplicates;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads a drawable for the folder picker's rows (a fresh, mutable copy, as the rows tint it). */
public class DrawableCompatHelper {

    public static final DrawableCompatHelper IMPL = new DrawableCompatHelper();

    public Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id).mutate();
    }
}
