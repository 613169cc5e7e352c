package com.lanbetec.duplicates;

/** What a media grid tells its screen of a tap or a long press on the item at a position. */
public interface MediaClickListener {
    void onItemClick(int position);

    void onItemLongClick(int position);
}
