package com.lanbetec.duplicates;

import android.database.Cursor;
import android.net.Uri;

/**
 * Interface describing a cursor query.
 */
public interface CursorQuery {
    /**
     * Runs a query against the given URI and returns its cursor.
     */
    Cursor query(Uri uri);
}
