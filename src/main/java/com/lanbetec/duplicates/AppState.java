package com.lanbetec.duplicates;

/** State shared between screens for the length of the process. */
public class AppState {
    /**
     * The screen that asked to make files private before a PIN was set ("Moment", "PhotoAlbum",
     * "AllPhotos", "VideoAlbum", "AllVideos" or "ShowImage"), so that the PIN setup can finish the
     * hiding it asked for.
     */
    public static String lockCaller = "";
    /** The flag that goes with the hand-off; each caller clears it when it hands off. */
    public static boolean lockFlag;
}
