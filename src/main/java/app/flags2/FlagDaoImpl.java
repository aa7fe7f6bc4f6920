package app.flags2;

import android.database.Cursor;

import androidx.activity.a0_2;
import androidx.room.g_2;

import app.flags.FlagEntry;

import dc.Continuation;

import java.util.concurrent.Callable;

import db.BoundQuery;
import db.Database;

import dbutil.Cursors;
import dbutil.Queries;

import core.Unit;

@SuppressWarnings("unchecked")
public final class FlagDaoImpl implements FlagDao {
    public final Database database;

    public final FlagInsertionAdapter insertionAdapter;

    public final FlagUpdateAdapter updateAdapter;

    public FlagDaoImpl(final Database database) {
        this.database = database;
        insertionAdapter = new FlagInsertionAdapter(database);
        new FlagDeletionAdapter(database);
        updateAdapter = new FlagUpdateAdapter(database);
        new ResetCountersQuery(database);
    }

    @Override
    public Object insert(final FlagEntry flag, final Continuation<? super Unit> continuation) {
        return a0_2.h(database,
                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        // setTransactionSuccessful is reached only if the insert returns, so a
                        // throw ends the transaction in finally with nothing committed.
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
        final BoundQuery statement = BoundQuery.acquire(1, "SELECT * FROM flagTable WHERE flags = ?");
        // With '=' in SQL, a NULL argument matches no row, so a null flags always yields null.
        if (flags == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, flags);
        }
        // This read blocks, so it must not run inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final Cursor cursor = Queries.query(database, statement);
        try {
            final int flagsIndex = Cursors.getColumnIndexOrThrow(cursor, "flags");
            final int counterIndex = Cursors.getColumnIndexOrThrow(cursor, "counter");
            final FlagEntry flagEntry;
            String string;
            // Only the first matching row is read; with no match, null is returned.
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
            // The cursor is closed and the statement released even when a column lookup throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public g_2 observeAll() {
        // Known names rank 0 to 4 and every other name ranks 5, with ties ordered by counter
        // ascending: 'Music' at counter 9 precedes 'Work' at 0. Results are recomputed when
        // flagTable is invalidated.
        final g_2 liveData = database.invalidationTracker.createLiveData(new String[]{"flagTable"}, new FlagListCallable(this,
                BoundQuery.acquire(0, "SELECT * FROM flagTable ORDER BY CASE flags WHEN 'None' THEN 0 WHEN 'Voice note' THEN 1 WHEN 'Meeting' THEN 2 WHEN 'Music' THEN 3 WHEN 'Lectures' THEN 4 ELSE 5 END ASC, counter ASC")));
        return liveData;
    }

    @Override
    public void update(final FlagEntry flag) {
        // Runs synchronously; a failure in handle leaves the transaction uncommitted.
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
