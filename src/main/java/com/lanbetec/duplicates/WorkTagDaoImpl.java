/*
 * Reads and writes work tags in a Room database. getTagsForWorkSpec returns the distinct tags
 * stored for one work spec ID. The insertion adapter writes (tag, work_spec_id) rows. The query
 * object acquired for a read is released in a finally block after its cursor closes.
 */
package com.lanbetec.duplicates;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDaoImpl implements WorkTagDao {

    public final RoomDatabase database;
    public final InsertionAdapter<WorkTag> insertionAdapter;

    public List<String> getTagsForWorkSpec(String workSpecId) {
        final String sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
        final RoomSqlQuery stmt = RoomSqlQuery.acquire(sql, 1);
        // A null ID is bound as SQL NULL. Because work_spec_id=NULL is never true in SQL, that
        // call returns an empty list.
        if (workSpecId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, workSpecId);
        }
        database.assertCanQuery();
        final Cursor cursor = DbUtil.query(database, stmt, false, null);
        try {
            // The list is presized from the cursor's row count. DISTINCT means each tag appears
            // once.
            final List<String> result = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String item = cursor.getString(0);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            stmt.release();
        }
    }

    public WorkTagDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter<WorkTag>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE turns an insert that would break a uniqueness constraint into a silent
                // no-op instead of an error.
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SqlStatement stmt, WorkTag value) {
                // Parameter 1 is tag and parameter 2 is work_spec_id, matching the column order in
                // createQuery. A null field binds as NULL.
                if (value.tag == null) {
                    stmt.statement.bindNull(1);
                } else {
                    stmt.statement.bindString(1, value.tag);
                }
                if (value.workSpecId == null) {
                    stmt.statement.bindNull(2);
                } else {
                    stmt.statement.bindString(2, value.workSpecId);
                }
            }
        };
    }
}
