/*
 * Runs getAll's SELECT and turns the result into an ArrayList of AmplitudeEntity, one per row in
 * cursor order. The LiveData from AmplitudeDaoImpl.getAll calls it again on each invalidation of
 * amplitudetable, reusing the same statement each time.
 */
package app.amplitude;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class AmplitudeQueryCallable implements Callable {
    public final AmplitudeDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public AmplitudeQueryCallable(AmplitudeDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column positions are resolved once by name before the loop; a missing column throws
            // at once instead of reading a wrong index.
            int timeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "RTime");
            int pathIdx = CursorUtil.getColumnIndexOrThrow(cursor, "Rpath");
            int bookmarkIdx = CursorUtil.getColumnIndexOrThrow(cursor, "bookmark");
            int isTrashIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isTrash");
            int dataIdx = CursorUtil.getColumnIndexOrThrow(cursor, "Rdata");
            // Sized from getCount(); an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long time = cursor.getLong(timeIdx);
                String path = cursor.isNull(pathIdx) ? null : cursor.getString(pathIdx);
                String bookmark = cursor.isNull(bookmarkIdx) ? null : cursor.getString(bookmarkIdx);
                // Any nonzero value reads as true, the reverse of the 1/0 that the adapters and
                // updateTrash bind.
                boolean isTrash = cursor.getInt(isTrashIdx) != 0;
                String data = cursor.isNull(dataIdx) ? null : cursor.getString(dataIdx);
                arrayList.add(new AmplitudeEntity(time, path, bookmark, isTrash, data));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * release() on the statement runs only when this object is finalized, not after each call().
     */
    public final void finalize() {
        this.statement.release();
    }
}
