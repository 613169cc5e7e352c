package com.lanbetec.duplicates;

import java.util.ArrayList;

import gallery.albums.barely.androidgallery.model.PackBucket;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;
import gallery.albums.barely.androidgallery.model.PackCustomMediaPrivate;
import gallery.albums.barely.androidgallery.model.superCustomMediaNew;

/**
 * The photo and moment lists that the loader services fill and the screens read, and the intent
 * extra keys the screens pass them by. Every list starts empty, never null.
 */
public class MediaCache {
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_BUCKET_NAME = "bucket_name";
    public static final String EXTRA_BUCKET_ID = "bucket_id";
    public static final String KEY_MEDIA_ID = "media_id";

    /** The items marked "new", saved through PrefsUtil.saveList. */
    public static ArrayList<superCustomMediaNew> newMediaList = new ArrayList<>();
    /** The moments timeline: "dd MMM yyyy" day headers (String), each followed by its PackCustomMedia. */
    public static ArrayList<Object> momentItems = new ArrayList<>();
    /** The moments' media without headers, newest first. */
    public static ArrayList<PackCustomMedia> mediaList = new ArrayList<>();
    /** All photos: day headers (String), each followed by its photos (PackCustomMedia). */
    public static ArrayList<Object> mediaItems = new ArrayList<>();
    /** The photo albums, in the order the sort settings give. */
    public static ArrayList<PackBucket> albumBuckets = new ArrayList<>();
    /** The photos of the opened photo album. */
    public static ArrayList<PackCustomMedia> currentMedia = new ArrayList<>();
    /** Recently edited photos the viewer keeps, newest first. */
    public static ArrayList<PackCustomMedia> recentList = new ArrayList<>();
    public static ArrayList<PackCustomMedia> latestList = new ArrayList<>();
    /** The private viewer's items: the hidden files it pages through, as the vault lists them. */
    public static ArrayList<PackCustomMediaPrivate> items = new ArrayList<>();
    /** The folder that private (hidden) files are moved into; set on first use. */
    public static String hiddenDirectory = "";
    public static String storageRoot = "";
    public static String backupDirectory = "";
}
