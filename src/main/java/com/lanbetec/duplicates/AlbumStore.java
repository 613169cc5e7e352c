package com.lanbetec.duplicates;

import java.util.ArrayList;

import gallery.albums.barely.androidgallery.model.PackBucket;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;

/** The video lists that VideoAlbumService fills and the video screens read. Every list starts empty. */
public class AlbumStore {
    /** The video albums, in the order the sort settings give. */
    public static ArrayList<PackBucket> bucketList = new ArrayList<>();
    /** The videos of the opened video album. */
    public static ArrayList<PackCustomMedia> currentMedia = new ArrayList<>();
    /** All videos: day headers (String), each followed by its videos (PackCustomMedia). */
    public static ArrayList<Object> mediaList = new ArrayList<>();
}
