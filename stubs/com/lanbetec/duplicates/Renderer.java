package com.lanbetec.duplicates;

/** Stand-in for a library's renderer type (not served here). */
public interface Renderer {
}
