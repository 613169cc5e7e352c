/*
 * Shared key set of three short names built for KeyReader.
 */
package com.lanbetec.duplicates;

public class ReaderKeys {
    public static final KeyReader.KeySet KEYS = KeyReader.KeySet.create("nm", "mm", "hd");
}
