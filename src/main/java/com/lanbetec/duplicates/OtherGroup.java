package com.lanbetec.duplicates;

/** Files of one other duplicate set. */
public class OtherGroup extends DuplicateGroup<FileRecord> {
}
