package com.lanbetec.duplicates;

/** Stand-in for the owner of a renderer (not served here). */
public class RendererOwner {
    public Renderer renderer;
}
