package com.lanbetec.duplicates;

/** Files of one video duplicate set. */
public class VideoGroup extends DuplicateGroup<VideoItem> {
}
