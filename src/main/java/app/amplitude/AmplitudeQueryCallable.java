package app.amplitude;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o1.r_2;

import q1.a_2;
import q1.b_2;

/**
 * Turns every row returned by getAll's query into an AmplitudeEntity.
 */
public final class AmplitudeQueryCallable implements Callable {
    public final AmplitudeDaoImpl dao;
    public final r_2 statement;

    public AmplitudeQueryCallable(AmplitudeDaoImpl dao, r_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public final Object call() {
        Cursor cursor = b_2.b(this.dao.database, this.statement);
        try {
            // Column positions are resolved by name once, before the row loop.
            int timeIdx = a_2.a(cursor, "RTime");
            int pathIdx = a_2.a(cursor, "Rpath");
            int bookmarkIdx = a_2.a(cursor, "bookmark");
            int isTrashIdx = a_2.a(cursor, "isTrash");
            int dataIdx = a_2.a(cursor, "Rdata");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long time = cursor.getLong(timeIdx);
                // Text columns are checked with isNull first, so NULL stays null in the entity.
                String path = cursor.isNull(pathIdx) ? null : cursor.getString(pathIdx);
                String bookmark = cursor.isNull(bookmarkIdx) ? null : cursor.getString(bookmarkIdx);
                // Any nonzero stored value reads as true, matching the 1/0 the adapters write.
                boolean isTrash = cursor.getInt(isTrashIdx) != 0;
                String data = cursor.isNull(dataIdx) ? null : cursor.getString(dataIdx);
                arrayList.add(new AmplitudeEntity(time, path, bookmark, isTrash, data));
            }
            return arrayList;
        } finally {
            // Closed even if building an entity throws partway through the rows.
            cursor.close();
        }
    }

    /**
     * h() on the statement runs only when this object is finalized, not after each call().
     */
    public final void finalize() {
        this.statement.h();
    }
}
