package com.lanbetec.duplicates;

import android.database.sqlite.SQLiteStatement;

/** Stand-in for the work scheduler's compiled statement (not served here); delegate and statement are the two names its callers use. */
public class SqlStatement {
    public final SQLiteStatement delegate;
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.delegate = statement;
        this.statement = statement;
    }
}
