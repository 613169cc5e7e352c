package com.lanbetec.duplicates;

/** Stand-in for the media player's renderer capabilities (not served here). */
public interface RendererCapabilities {
}
