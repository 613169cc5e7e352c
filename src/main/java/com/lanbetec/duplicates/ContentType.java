/*
 * Lists three content kinds, each tied to a lowercase string that toString returns instead of the
 * constant name.
 */
package com.lanbetec.duplicates;

public enum ContentType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");
    
    public final String value;

    private ContentType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
