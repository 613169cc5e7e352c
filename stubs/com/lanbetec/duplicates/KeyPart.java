package com.lanbetec.duplicates;

/** Stand-in for the animation library's shape group of a font character (not served here). */
public class KeyPart {
}
