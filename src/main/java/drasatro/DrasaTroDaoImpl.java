/*
 * Room data-access code for the amplitudetable2 table, mapping AmplitudeRecord objects to its six
 * columns RTime, Rpath, bookmark, isTrash, Rdata and isOnCloud. Inserts go through an insertion
 * adapter that binds a whole record. Single-column updates and deletes use shared statements that
 * each call acquires, binds, runs and releases. findByPath() queries once on the calling thread,
 * while getAll() and getTrashRecords() wrap a callable in LiveData that Room re-runs when the
 * table is invalidated. setTrash() and setOnCloud() go through CoroutinesRoom so that a suspending
 * caller can use them.
 */
package drasatro;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Each write sits between beginTransaction() and setTransactionSuccessful(), with endTransaction() in finally; RTime is the key every update and
 * delete matches on.
 */
public final class DrasaTroDaoImpl implements DrasaTroDao {
    /**
     * Every statement and query here uses this database; the callables reach it through
     * dao.database.
     */
    public final RoomDatabase database;
    /**
     * Binds a whole record and inserts it; only insert() uses it.
     */
    public final AmplitudeRecordInserter insertAdapter;
    /**
     * Each of the four shared statements is created once and reused: a method acquires it, binds
     * fresh arguments and releases it afterwards.
     */
    public final TrashUpdateQuery trashUpdateQuery;
    public final CloudUpdateQuery cloudUpdateQuery;
    public final RecordDeleteQuery deleteQuery;
    public final PathUpdateQuery pathUpdateQuery;

    /**
     * Binds the six placeholders in the column order named in createQuery(), so bind() and the SQL
     * must change together.
     */
    public static final class AmplitudeRecordInserter extends androidx.room.EntityInsertionAdapter {
        public AmplitudeRecordInserter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // If the row breaks a table constraint, OR ABORT makes the insert throw. insert() then
            // never reaches setTransactionSuccessful(), and endTransaction() rolls back.
            return "INSERT OR ABORT INTO `amplitudetable2` (`RTime`,`Rpath`,`bookmark`,`isTrash`,`Rdata`,`isOnCloud`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object item) {
            AmplitudeRecord value = (AmplitudeRecord) item;
            statement.bindLong(1, value.time);
            // Null fields take the bindNull() branch, so bindString() only ever receives non-null text here.
            if (value.path == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.path);
            }
            if (value.bookmark == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.bookmark);
            }
            // Booleans are stored as 1 or 0; the readers turn any nonzero value back into true,
            // and getTrashRecords() filters on isTrash = 1.
            int _tmp = value.trash ? 1 : 0;
            statement.bindLong(4, _tmp);
            if (value.data == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, value.data);
            }
            int _tmp_1 = value.onCloud ? 1 : 0;
            statement.bindLong(6, _tmp_1);
        }
    }

    /**
     * Deletes the row whose RTime matches the given record's time; every other field of the record
     * is ignored.
     */
    public static final class AmplitudeRecordDeleter extends androidx.room.EntityDeletionOrUpdateAdapter {
        public AmplitudeRecordDeleter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `amplitudetable2` WHERE `RTime` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object item) {
            statement.bindLong(1, ((AmplitudeRecord) item).time);
        }
    }

    /**
     * Rewrites all six columns of the row that RTime matches.
     */
    public static final class AmplitudeRecordUpdater extends androidx.room.EntityDeletionOrUpdateAdapter {
        public AmplitudeRecordUpdater(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "UPDATE OR ABORT `amplitudetable2` SET `RTime` = ?,`Rpath` = ?,`bookmark` = ?,`isTrash` = ?,`Rdata` = ?,`isOnCloud` = ? WHERE `RTime` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object item) {
            AmplitudeRecord value = (AmplitudeRecord) item;
            statement.bindLong(1, value.time);
            if (value.path == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.path);
            }
            if (value.bookmark == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.bookmark);
            }
            int _tmp = value.trash ? 1 : 0;
            statement.bindLong(4, _tmp);
            if (value.data == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, value.data);
            }
            int _tmp_1 = value.onCloud ? 1 : 0;
            statement.bindLong(6, _tmp_1);
            // The seventh placeholder is the WHERE key; because the same time is bound at 1 and 7,
            // RTime is set to its current value.
            statement.bindLong(7, value.time);
        }
    }

    /**
     * Two placeholders: first the new flag as 1 or 0, then the RTime to match; setTrash() binds
     * them in that order.
     */
    public static final class TrashUpdateQuery extends SharedSQLiteStatement {
        public TrashUpdateQuery(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "UPDATE amplitudetable2 SET isTrash = ? WHERE RTime = ?";
        }
    }

    /**
     * Same shape as TrashUpdateQuery but for isOnCloud; setOnCloud() binds it.
     */
    public static final class CloudUpdateQuery extends SharedSQLiteStatement {
        public CloudUpdateQuery(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "UPDATE amplitudetable2 SET isOnCloud = ? WHERE RTime = ?";
        }
    }

    /**
     * One placeholder, the RTime of the row to delete; a time with no row deletes nothing and
     * raises no error.
     */
    public static final class RecordDeleteQuery extends SharedSQLiteStatement {
        public RecordDeleteQuery(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM amplitudetable2 WHERE RTime = ?";
        }
    }

    /**
     * The placeholders are the new Rpath, the new bookmark, then the RTime to match; only these
     * two columns change.
     */
    public static final class PathUpdateQuery extends SharedSQLiteStatement {
        public PathUpdateQuery(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "UPDATE amplitudetable2 SET Rpath = ?, bookmark = ? WHERE RTime = ?";
        }
    }

    /**
     * Every helper gets the same database, so all work here shares its transactions and its
     * invalidation tracking.
     */
    public DrasaTroDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AmplitudeRecordInserter(database);
        // The delete and update adapters are created but never kept or used.
        new AmplitudeRecordDeleter(database);
        new AmplitudeRecordUpdater(database);
        this.trashUpdateQuery = new TrashUpdateQuery(database);
        this.cloudUpdateQuery = new CloudUpdateQuery(database);
        this.deleteQuery = new RecordDeleteQuery(database);
        this.pathUpdateQuery = new PathUpdateQuery(database);
    }

    @Override
    public void insert(final AmplitudeRecord record) {
        // setTransactionSuccessful() is reached only if the insert returns normally; endTransaction() runs either way.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter acquires and releases its own statement, so no release is needed here,
            // unlike the methods below.
            this.insertAdapter.insert(record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByTime(final long time) {
        // Room throws here if this blocking call is made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // The statement taken here goes back to deleteQuery in the outer finally, after endTransaction() has
        // run.
        final SupportSQLiteStatement _stmt = this.deleteQuery.acquire();
        int _argIndex = 1;
        // Binding before beginTransaction() is fine because the statement belongs to this call
        // until it is released.
        _stmt.bindLong(_argIndex, time);
        try {
            this.database.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful() is skipped and endTransaction() rolls
                // the delete back.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteQuery.release(_stmt);
        }
    }

    @Override
    public void updatePathAndBookmark(final long time, final String newPath, final String newBookmark) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.pathUpdateQuery.acquire();
        int _argIndex = 1;
        // bindString() does not accept null, so newPath and newBookmark must both be non-null; the
        // row's other columns, including isTrash and Rdata, keep their values.
        _stmt.bindString(_argIndex, newPath);
        _argIndex = 2;
        _stmt.bindString(_argIndex, newBookmark);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, time);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.pathUpdateQuery.release(_stmt);
        }
    }

    @Override
    public Object setTrash(final long time, final boolean moved, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // The update runs inside a Callable handed to CoroutinesRoom.execute with $completion; this method returns
        // whatever that call returns.
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // Each run acquires its own statement, so concurrent setTrash() calls do not share
                // bound arguments.
                final SupportSQLiteStatement _stmt = trashUpdateQuery.acquire();
                int _argIndex = 1;
                // moved becomes 1 or 0 to match how isTrash is stored, so getTrashRecords() sees
                // the row once it holds 1.
                final int _tmp = moved ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, time);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        // kotlin.Unit.INSTANCE is returned only after setTransactionSuccessful(); if the update throws, endTransaction() and
                        // release(_stmt) still run and the exception propagates.
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    trashUpdateQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object setOnCloud(final long time, final boolean onCLoud, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // Same sequence as setTrash() but writing isOnCloud: acquire, bind the flag and the time,
        // update in a transaction, release.
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                final SupportSQLiteStatement _stmt = cloudUpdateQuery.acquire();
                int _argIndex = 1;
                // onCLoud true is stored as 1 and false as 0.
                final int _tmp = onCLoud ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, time);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    cloudUpdateQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public androidx.lifecycle.LiveData getTrashRecords() {
        // The query takes no arguments; it is passed to TrashRecordsCallable, which keeps it for
        // every later refresh.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM amplitudetable2 WHERE isTrash = 1", 0);
        // Room re-runs the callable whenever amplitudetable2 changes while the LiveData has
        // observers, so writes made through this DAO refresh what they see.
        return this.database.getInvalidationTracker().createLiveData(new String[] {"amplitudetable2"}, new TrashRecordsCallable(this, _statement));
    }

    @Override
    public androidx.lifecycle.LiveData getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM amplitudetable2", 0);
        // Same mechanism as getTrashRecords() but without the filter, so trashed rows are
        // included.
        return this.database.getInvalidationTracker().createLiveData(new String[] {"amplitudetable2"}, new AllRecordsCallable(this, _statement));
    }

    @Override
    public AmplitudeRecord findByPath(final String path) {
        // Only the first matching row is mapped; with no match the method returns null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM amplitudetable2 WHERE Rpath = ?", 1);
        int _argIndex = 1;
        // bindString() does not accept null, so path must be non-null.
        _statement.bindString(_argIndex, path);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are found by name, so the order in which SELECT * returns them does not
            // matter; a missing column throws.
            int _cursorIndexOfRTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RTime");
            int _cursorIndexOfRPath = CursorUtil.getColumnIndexOrThrow(_cursor, "Rpath");
            int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
            int _cursorIndexOfTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Rdata");
            int _cursorIndexOfOnCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnCloud");
            AmplitudeRecord _result = null;
            if (_cursor.moveToFirst()) {
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfRTime);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfRPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfRPath);
                }
                final String _tmpBookmark;
                if (_cursor.isNull(_cursorIndexOfBookmark)) {
                    _tmpBookmark = null;
                } else {
                    _tmpBookmark = _cursor.getString(_cursorIndexOfBookmark);
                }
                final boolean _tmpTrash;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTrash);
                _tmpTrash = _tmp != 0;
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                final boolean _tmpOnCloud;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfOnCloud);
                _tmpOnCloud = _tmp_1 != 0;
                _result = new AmplitudeRecord(_tmpTime, _tmpPath, _tmpBookmark, _tmpTrash, _tmpData, _tmpOnCloud);
            }
            return _result;
        } finally {
            // Here _statement.release() runs in finally, whereas the callables call it from finalize().
            _cursor.close();
            _statement.release();
        }
    }
}
