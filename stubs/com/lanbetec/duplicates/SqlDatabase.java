package com.lanbetec.duplicates;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the work scheduler's database, under the name its name store uses (not served here). */
public class SqlDatabase extends RoomDatabase {

    public SqlDatabase(SQLiteDatabase db) {
        super(db);
    }
}
