package com.lanbetec.duplicates;

/** Stand-in for a library's default renderer (not served here): it counts its updates. */
public class DefaultRenderer implements Renderer {
    public int updates;

    public void update() {
        updates++;
    }
}
