package app.tags;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o1.r_2;

public final class TagsCallable implements Callable<List<TagEntity>> {
    public final TagDaoImpl dao;
    public final r_2 statement;

    public TagsCallable(TagDaoImpl dao,final r_2 statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<TagEntity> call()  {
        // The cursor is closed in finally, even if reading a row throws.
        final Cursor query = q1.b_2.b(this.dao.database, statement);
        try {
            final int timestampIndex = q1.a_2.a(query, "RTime");
            final int dataIndex = q1.a_2.a(query, "Rdata");
            // Sized from the row count, so the list never grows while it is being filled.
            final ArrayList<TagEntity> entityArrayList = new ArrayList<TagEntity>(query.getCount());
            while (query.moveToNext()) {
                // Nullable columns map to null rather than to 0 or an empty string.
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
            query.close();
        }
    }

    /**
     * Runs only when this object is garbage-collected, never after each call().
     */
    @Override
    public void finalize() {
        this.statement.h();
    }
}
