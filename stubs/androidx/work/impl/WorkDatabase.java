package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

import com.lanbetec.duplicates.RoomDatabase;
import com.lanbetec.duplicates.WorkSpecStore;
import com.lanbetec.duplicates.WorkSpecStoreImpl;

/** Stand-in for androidx.work's WorkDatabase (not served here): the work database and its work spec table. */
public class WorkDatabase extends RoomDatabase {

    public WorkDatabase(SQLiteDatabase db) {
        super(db);
    }

    public WorkSpecStore workSpecDao() {
        return new WorkSpecStoreImpl(this);
    }
}
