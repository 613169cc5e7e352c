/*
 * Declares callbacks for binding a typed value and for dispatching a media item change.
 */
package com.lanbetec.duplicates;

import java.util.List;

public interface DispatchListener {
    <T> void bindValue(T value, ValueCallback2<T> callback);
    void dispatchChange(MediaItem newVersion, int updateType, List<MediaItem> affectedItems, MediaItem trigger);
}
