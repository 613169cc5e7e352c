package com.lanbetec.duplicates;

import android.graphics.Path;

/** Stand-in for the animation library's content that is a path (not served here). */
public interface PathContent extends Content {
    Path getPath();
}
