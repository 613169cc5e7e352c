package com.lanbetec.duplicates;

/** Stand-in for the media player's renderer configuration (not served here). */
public class RendererConfiguration {
}
