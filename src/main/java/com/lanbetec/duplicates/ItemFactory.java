/*
 * Generic factory contract that makes an ItemAdapter for a given ItemRequest.
 */
package com.lanbetec.duplicates;

public interface ItemFactory<T, Y> {
    ItemAdapter<T, Y> create(ItemRequest itemRequest);
}
