package com.lanbetec.duplicates;

import android.database.Cursor;

/** Stand-in for the work scheduler's work spec DAO (not served here): it reads and writes a spec's state. */
public class WorkSpecStoreImpl implements WorkSpecStore {
    public final RoomDatabase database;

    public WorkSpecStoreImpl(RoomDatabase database) {
        this.database = database;
    }

    public WorkState getState(String id) {
        try (Cursor cursor = database.db.rawQuery("SELECT state FROM workspec WHERE id=?", new String[]{id})) {
            return cursor.moveToFirst() ? WorkState.values()[cursor.getInt(0)] : null;
        }
    }

    public void setState(WorkState state, String id) {
        database.db.execSQL("UPDATE workspec SET state=? WHERE id=?", new Object[]{state.ordinal(), id});
    }
}
