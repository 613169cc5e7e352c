package com.lanbetec.duplicates;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Stand-in for the image loader's cache key (not served here). */
public interface FileRequest {
    String STRING_CHARSET_NAME = "UTF-8";
    Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
