package com.lanbetec.duplicates;

/** Stand-in for the image loader's resource transformation, a cache key (not served here; the app's Transformation is another class). */
public interface ResourceTransformation<T> extends FileRequest {
}
