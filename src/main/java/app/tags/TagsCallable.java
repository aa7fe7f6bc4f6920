/*
 * Loads every row of a prepared Room query into TagEntity objects. TagDaoImpl.getAll gives it to
 * LiveData, which can call it again after each table change, so the query is kept alive and
 * released only in finalize.
 */
package app.tags;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class TagsCallable implements Callable<List<TagEntity>> {
    public final TagDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TagsCallable(TagDaoImpl dao,final RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<TagEntity> call()  {
        final Cursor query = DBUtil.query(this.dao.database, statement, false, null);
        try {
            // Looking up columns by name throws if either column is missing from the result,
            // before any row is read.
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(query, "RTime");
            final int dataIndex = CursorUtil.getColumnIndexOrThrow(query, "Rdata");
            // The list is presized to the row count; an empty table gives an empty list, never
            // null.
            final ArrayList<TagEntity> entityArrayList = new ArrayList<TagEntity>(query.getCount());
            while (query.moveToNext()) {
                final Long timestamp = (query.isNull(timestampIndex) ? null : query.getLong(timestampIndex));

                String s;
                if (query.isNull(dataIndex)) {
                    s = null;
                } else {
                    s = query.getString(dataIndex);
                }
                final TagEntity Entity = new TagEntity(timestamp, s);
                entityArrayList.add(Entity);
            }
            return entityArrayList;
        } finally {
            // Closes the cursor even if reading a row throws.
            query.close();
        }
    }

    @Override
    public void finalize() {
        this.statement.release();
    }
}
