package com.lanbetec.duplicates;

import android.database.sqlite.SQLiteProgram;

/** Stand-in for the work scheduler's query with bound arguments (not served here). */
public class RoomSqlQuery {
    public final String sql;
    public final String[] args;

    public RoomSqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static RoomSqlQuery acquire(String sql, int argCount) {
        return new RoomSqlQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, args[i]);
            }
        }
    }

    /**
     * Empty in this stub; Room's release returns the query to the pool that acquire reuses.
     */
    public void release() {
    }
}
