package com.lanbetec.duplicates;

/**
 * Token the duplicate screens pass along to their adapters next to PrefsStore; it carries no
 * state of its own.
 */
public class FileHelper {
}
