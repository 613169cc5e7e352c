/*
 * Data access for WorkName rows, which pair a name with a work spec id. It holds an insertion
 * adapter bound to the given database.
 */
package com.lanbetec.duplicates;

public final class WorkNameStore implements WorkNameQueries {
    public final SqlDatabase database;
    public final InsertionAdapter<WorkNameRecord> insertAdapter;

    public WorkNameStore(SqlDatabase database) {
        this.database = database;
        // INSERT OR IGNORE skips a row that would break a uniqueness or key constraint instead of
        // failing, so duplicate inserts pass silently.
        this.insertAdapter = new InsertionAdapter<WorkNameRecord>(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public final void bind(SqlStatement supportSQLiteStatement, WorkNameRecord obj) {
                WorkNameRecord workName = (WorkNameRecord) obj;
                String str = workName.name;
                if (str == null) {
                    supportSQLiteStatement.delegate.bindNull(1);
                } else {
                    supportSQLiteStatement.delegate.bindString(1, str);
                }
                String str2 = workName.workSpecId;
                if (str2 == null) {
                    supportSQLiteStatement.delegate.bindNull(2);
                } else {
                    supportSQLiteStatement.delegate.bindString(2, str2);
                }
            }
        };
    }
}
