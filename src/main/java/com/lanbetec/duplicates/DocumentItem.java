package com.lanbetec.duplicates;

/**
 * One file of a duplicate document group: a FileRecord, with its fields. It travels in Intent extras to
 * the preview and is kept with Gson in the list of files excluded from scans.
 */
public class DocumentItem extends FileRecord {
}
