/*
 * Implements the flag DAO with Room over flagTable, sharing one RoomDatabase. Inserts run as a
 * coroutine through CoroutinesRoom inside a transaction. Updates run blocking in a transaction on
 * the caller's thread. Single lookups read the first matching row. The full list is served as
 * LiveData that re-queries through FlagListCallable each time flagTable changes.
 */
package app.flags2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.lifecycle.LiveData;

import app.flags.FlagEntry;

import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class FlagDaoImpl implements FlagDao {
    /**
     * FlagListCallable also queries through this field.
     */
    public final RoomDatabase database;

    public final FlagInsertionAdapter insertionAdapter;

    public final FlagUpdateAdapter updateAdapter;

    public FlagDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new FlagInsertionAdapter(database);
        new FlagDeletionAdapter(database);
        updateAdapter = new FlagUpdateAdapter(database);
        new ResetCountersQuery(database);
    }

    @Override
    public Object insert(final FlagEntry flag, final Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable in a transaction context. The returned Object
        // is the coroutine result or a suspension marker, so callers see a suspending call.
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        // If insert throws, setTransactionSuccessful is skipped and endTransaction
                        // rolls the insert back.
                        database.beginTransaction();
                        try {
                            insertionAdapter.insert(flag);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    @Override
    public FlagEntry findByFlags(final String flags) {
        // The 1 is the bind argument count. The pooled statement goes back to the pool through
        // release in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM flagTable WHERE flags = ?", 1);
        // A null argument is bound as SQL NULL, which the = test never matches, so a null lookup
        // returns null.
        if (flags == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, flags);
        }
        // This is a blocking query, so Room rejects the call when it comes from inside a
        // suspending transaction.
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int flagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            final int counterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "counter");
            final FlagEntry flagEntry;
            String string;
            // Only the first row is read, and no match returns null. A NULL flags column gives an
            // entry with null flags.
            if (cursor.moveToFirst()) {
                string = null;
                if (!cursor.isNull(flagsIndex)) {
                    string = cursor.getString(flagsIndex);
                }
                flagEntry = new FlagEntry(string, cursor.getInt(counterIndex));
            } else {
                flagEntry = null;
            }
            return flagEntry;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public LiveData observeAll() {
        // The listed names sort first in their fixed order and any other value sorts after them,
        // with ties broken by counter. For example, ('Music',3), ('Other',0) and ('None',7) come
        // back as None, Music, Other.
        final LiveData liveData = database.getInvalidationTracker().createLiveData(new String[]{"flagTable"}, new FlagListCallable(this,
                RoomSQLiteQuery.acquire("SELECT * FROM flagTable ORDER BY CASE flags WHEN 'None' THEN 0 WHEN 'Voice note' THEN 1 WHEN 'Meeting' THEN 2 WHEN 'Music' THEN 3 WHEN 'Lectures' THEN 4 ELSE 5 END ASC, counter ASC", 0)));
        return liveData;
    }

    @Override
    public void update(final FlagEntry flag) {
        // The update adapter matches the row by its flags value, so an entry with no matching row
        // changes nothing.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(flag);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
