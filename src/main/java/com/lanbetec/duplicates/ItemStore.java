package com.lanbetec.duplicates;

import gallery.albums.barely.androidgallery.model.ModelListItems;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The shared list of all items (date headers, photos and ad rows) that the location screens prune
 * when they delete, hide or move a file, and the date format they label items with.
 */
public final class ItemStore {

    public static ArrayList<ModelListItems> items = new ArrayList<>();

    private ItemStore() {
    }

    /** The time in milliseconds in the given SimpleDateFormat pattern. */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
