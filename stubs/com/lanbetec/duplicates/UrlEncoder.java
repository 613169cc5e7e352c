package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's encoder of a logged URL (not rebuilt here). */
public interface UrlEncoder {

    Object encode(String url);
}
