/*
 * Checks whether a path is an image, video or audio file by matching its lower-cased end against a
 * fixed suffix list. All three checks share one matcher.
 */
package com.lanbetec.duplicates;

import java.util.Locale;

/** Tells photos, videos and sound files apart by the extension of their path. */
public final class MediaTypes {

    private MediaTypes() {
    }

    public static boolean isImage(String path) {
        return hasExtension(path, ".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp", ".heic");
    }

    public static boolean isVideo(String path) {
        return hasExtension(path, ".mp4", ".mkv", ".wmv", ".3gp", ".webm", ".avi", ".mov", ".m4v");
    }

    public static boolean isAudio(String path) {
        return hasExtension(path, ".mp3", ".m4a", ".aac", ".wav", ".ogg", ".flac", ".amr");
    }

    private static boolean hasExtension(String path, String... extensions) {
        // A null path becomes "", so every check returns false instead of throwing. Locale.ROOT
        // makes the lower-casing the same on any device, so "A.JPG" matches ".jpg".
        String lower = path == null ? "" : path.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
