package com.lanbetec.duplicates;

/** Files of one document duplicate set. */
public class DocumentGroup extends DuplicateGroup<DocumentItem> {
}
