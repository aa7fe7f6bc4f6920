/*
 * Loads every row of a given flagTable query into a list of FlagEntry, one per row in cursor
 * order. FlagDaoImpl hands it to Room's LiveData, which calls it again each time the table is
 * invalidated and reuses the same statement on every call.
 */
package app.flags2;

import android.database.Cursor;

import app.flags.FlagEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FlagListCallable implements Callable<List<FlagEntry>> {
    public final FlagDaoImpl owner;

    public final RoomSQLiteQuery statement;

    public FlagListCallable(FlagDaoImpl owner, final RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public List<FlagEntry> call() {
        // Queries through the owning DAO's database. The cursor is closed after each call, but the
        // statement is kept.
        final Cursor cursor = DBUtil.query(owner.database, statement, false, null);
        try {
            final int flagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            final int counterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "counter");
            // The list is sized to the row count up front, and an empty result gives an empty list
            // rather than null.
            final ArrayList<FlagEntry> list = new ArrayList<>(cursor.getCount());
            FlagEntry flagEntry;
            String string;
            while (cursor.moveToNext()) {
                string = null;
                if (!cursor.isNull(flagsIndex)) {
                    string = cursor.getString(flagsIndex);
                }
                // A NULL flags column becomes an entry with null flags.
                flagEntry = new FlagEntry(string, cursor.getInt(counterIndex));
                list.add(flagEntry);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    // The query is reused on every call, so it is released only once this callable is collected.
    @Override
    public void finalize() {
        statement.release();
    }
}
