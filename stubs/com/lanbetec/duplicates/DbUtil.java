package com.lanbetec.duplicates;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

/** Stand-in for the work scheduler's database helpers (not served here). */
public final class DbUtil {

    /**
     * maybeCopy is ignored and the cursor is never copied, whereas Room can copy a windowed cursor
     * into memory and close the original when maybeCopy is true.
     */
    public static Cursor query(RoomDatabase database, RoomSqlQuery query, boolean maybeCopy, CancellationSignal signal) {
        return database.db.rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null, signal);
    }
}
