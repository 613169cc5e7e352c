package com.lanbetec.duplicates;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the work scheduler's database base class (not served here): a SQLite database and its transactions. */
public class RoomDatabase {
    public final SQLiteDatabase db;

    public RoomDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public void assertCanQuery() {
        if (!db.isOpen()) {
            throw new IllegalStateException("Cannot access a closed database.");
        }
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
