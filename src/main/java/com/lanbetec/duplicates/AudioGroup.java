package com.lanbetec.duplicates;

/** Files of one audio duplicate set. */
public class AudioGroup extends DuplicateGroup<AudioItem> {
}
