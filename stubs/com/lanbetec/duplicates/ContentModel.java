package com.lanbetec.duplicates;

/** Stand-in for the animation library's content model (not served here). */
public interface ContentModel {
    Content toContent(LottieDrawable drawable, BaseLayer layer);
}
