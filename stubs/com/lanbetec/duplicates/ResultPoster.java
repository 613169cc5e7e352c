package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's poster of wrapped results under a tag (not rebuilt here). */
public interface ResultPoster {

    void post(Object result, String tag);
}
