package com.lanbetec.duplicates;

/** Stand-in for the media player's audio constants (not served here): surround encodings and their most channels. */
public final class AudioFormats {
    public static final ValueMap encodingMap = new ValueMap(
            5, 6, // AC3
            17, 6, // AC4
            7, 10, // DTS
            18, 6, // E-AC3 JOC
            6, 8, // E-AC3
            8, 10, // DTS-HD
            14, 8); // Dolby TrueHD
}
