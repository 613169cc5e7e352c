package com.lanbetec.duplicates;

/** Stand-in for the media player's utility class (not served here). */
public final class MediaUtil {

    /** The AudioFormat channel mask of a channel count, or 0 (invalid) for an unknown count. */
    public static int getChannelMask(int channelCount) {
        switch (channelCount) {
            case 1:
                return 4;
            case 2:
                return 12;
            case 3:
                return 28;
            case 4:
                return 204;
            case 5:
                return 220;
            case 6:
                return 252;
            case 7:
                return 1276;
            case 8:
                return 6396;
            default:
                return 0;
        }
    }
}
