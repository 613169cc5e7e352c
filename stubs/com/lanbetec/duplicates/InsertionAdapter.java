package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's insertion adapter (not served here): its insert statement and how an entity binds to it. */
public abstract class InsertionAdapter<T> {
    public final RoomDatabase database;

    public InsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SqlStatement statement, T entity);
}
