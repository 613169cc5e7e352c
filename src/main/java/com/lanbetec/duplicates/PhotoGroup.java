package com.lanbetec.duplicates;

/** Files of one photo duplicate set. */
public class PhotoGroup extends DuplicateGroup<PhotoItem> {
}
