package com.lanbetec.duplicates;

/**
 * Token the duplicate screens pass along to their adapters; it carries no state of its own.
 */
public class PrefsStore {
}
