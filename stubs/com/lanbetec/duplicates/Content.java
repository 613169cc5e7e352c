package com.lanbetec.duplicates;

import java.util.List;

/** Stand-in for the animation library's content (not served here). */
public interface Content {
    String getName();

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
