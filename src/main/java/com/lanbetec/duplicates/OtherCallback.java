/*
 * Receives item changes, item removals, errors for an item and closing, each identified by list
 * position.
 */
package com.lanbetec.duplicates;

public interface OtherCallback {
    void onItemChanged(int position);

    void onItemRemoved(int position);

    void onError(String name, String path, int position, Object error);

    void onClose();
}
