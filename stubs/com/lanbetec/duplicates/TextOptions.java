package com.lanbetec.duplicates;

/** Stand-in for the animation library's text properties of a layer (not served here). */
public class TextOptions {
}
