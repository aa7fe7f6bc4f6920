/*
 * Reads and writes amplitudetable rows through Room. The constructor builds the reusable
 * statements and adapters the write methods use. Each blocking write first makes Room's
 * suspending-transaction check, then acquires and binds its statement, executes it and releases
 * it. updateTrash does the same work inside a Callable that CoroutinesRoom.execute runs for a
 * coroutine caller. getAll hands a SELECT to AmplitudeQueryCallable and wraps it in LiveData from
 * the invalidation tracker, so later changes to amplitudetable re-run the query for active
 * observers.
 */
package app.amplitude;

import androidx.room.CoroutinesRoom;
import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Each write runs in its own begin/setSuccessful/end transaction bracket on the database, and every row is matched by RTime.
 */
public final class AmplitudeDaoImpl implements AmplitudeDao {
    /**
     * Shared with AmplitudeQueryCallable, which runs the getAll query against it directly.
     */
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final AmplitudeDaoImpl.UpdateAdapter updateAdapter;
    public final AmplitudeDaoImpl.UpdateTrashQuery updateTrashQuery;
    public final AmplitudeDaoImpl.DeleteQuery deleteQuery;
    public final AmplitudeDaoImpl.UpdatePathQuery updatePathQuery;

    public AmplitudeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        new DeleteAdapter(database);
        this.updateAdapter = new AmplitudeDaoImpl.UpdateAdapter(database);
        this.updateTrashQuery = new AmplitudeDaoImpl.UpdateTrashQuery(database);
        this.deleteQuery = new AmplitudeDaoImpl.DeleteQuery(database);
        this.updatePathQuery = new AmplitudeDaoImpl.UpdatePathQuery(database);
    }

    public final void delete(long time) {
        RoomDatabase db = this.database;
        // Room check that rejects this blocking call where it would clash with a suspending
        // transaction; every blocking method here makes it before touching the database.
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement query = this.deleteQuery;
        // acquire() hands out the compiled DELETE, reused across calls; the outer finally returns
        // it with release() so the next acquire() can reuse it even when execution throws.
        SupportSQLiteStatement statement = query.acquire();
        // Index 1 is the only placeholder, RTime = ?; a time with no matching row deletes nothing
        // and raises no error.
        statement.bindLong(1, time);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only if executeUpdateDelete() returns normally; endTransaction() sits in finally, so it runs whether or
                // not setTransactionSuccessful() was reached.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            query.release(statement);
        }
    }

    public final void updatePathBookmark(long time, String path, String bookmark) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement query = this.updatePathQuery;
        SupportSQLiteStatement statement = query.acquire();
        // Placeholders follow the SQL order Rpath, bookmark, RTime, so time binds last at 3; with
        // no null branch here, path and bookmark must be non-null.
        statement.bindString(1, path);
        statement.bindString(2, bookmark);
        statement.bindLong(3, time);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            query.release(statement);
        }
    }

    /**
     * Unlike the other writes, this one is wrapped in a Callable and passed to CoroutinesRoom.execute with the
     * continuation.
     */
    public final Object updateTrash(long time, boolean isTrash, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                AmplitudeDaoImpl outer = AmplitudeDaoImpl.this;
                SharedSQLiteStatement query = outer.updateTrashQuery;
                RoomDatabase db = outer.database;
                SupportSQLiteStatement statement = query.acquire();
                // isTrash is stored as an integer: true binds 1, false binds 0, which
                // AmplitudeQueryCallable turns back into a boolean by testing for nonzero.
                statement.bindLong(1, (long) (isTrash ? 1 : 0));
                statement.bindLong(2, time);
                Unit unit;
                try {
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    query.release(statement);
                }
                return unit;
            }
        };
        // The true argument asks Room to run the callable in a transaction; the returned Object is
        // either Unit or the coroutine suspension marker, as a Kotlin suspend call expects.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    public final void insert(AmplitudeEntity entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // insert and update use the same bracket as the query methods; endTransaction() runs in finally if the
        // adapter throws.
        db.beginTransaction();
        try {
            // Binds all five columns through InsertAdapter; an OR ABORT constraint failure throws
            // here, skipping setTransactionSuccessful() so endTransaction() rolls the insert back.
            this.insertAdapter.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final void update(AmplitudeEntity entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle() binds the entity and runs the UPDATE matched on its own time; the
            // affected-row count it returns is dropped, so updating a missing row is silent.
            this.updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final LiveData getAll() {
        // Zero bind arguments; this statement object is kept by the callable and reused on every
        // rerun, so it is not released here.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM amplitudetable", 0);
        // Room reruns the callable whenever amplitudetable is invalidated, for example after
        // insert, update, delete or the two column updates here, and posts the new list to
        // observers.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"amplitudetable"}, new AmplitudeQueryCallable(this, statement));
    }

    public static final class DeleteQuery extends SharedSQLiteStatement {
        public DeleteQuery(RoomDatabase database) {
            super(database);
        }

        public final String createQuery() {
            // Used by delete(long), which binds only the time.
            return "DELETE FROM amplitudetable WHERE RTime = ?";
        }
    }

    public static final class DeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
        public DeleteAdapter(RoomDatabase database) {
            super(database);
        }

        public final String createQuery() {
            return "DELETE FROM `amplitudetable` WHERE `RTime` = ?";
        }

        public final void bind(SupportSQLiteStatement statement, Object o) {
            statement.bindLong(1, ((AmplitudeEntity) o).time);
        }
    }

    public static final class InsertAdapter extends androidx.room.EntityInsertionAdapter {
        public InsertAdapter(RoomDatabase database) {
            super(database);
        }

        public final String createQuery() {
            // Column order here fixes bind indices 1 to 5 in bind(): RTime, Rpath, bookmark,
            // isTrash, Rdata.
            return "INSERT OR ABORT INTO `amplitudetable` (`RTime`,`Rpath`,`bookmark`,`isTrash`,`Rdata`) VALUES (?,?,?,?,?)";
        }

        public final void bind(SupportSQLiteStatement statement, Object o) {
            AmplitudeEntity entity = (AmplitudeEntity) o;
            statement.bindLong(1, entity.time);
            String str = entity.path;
            // Null strings go through bindNull() instead of bindString(), so bindString() is never given null.
            if (str == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, str);
            }
            String str2 = entity.bookmark;
            if (str2 == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, str2);
            }
            // true becomes 1L and false 0L, the same encoding updateTrash uses.
            statement.bindLong(4, entity.isTrash ? 1L : 0L);
            String str3 = entity.data;
            if (str3 == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, str3);
            }
        }
    }

    public static final class UpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
        public UpdateAdapter(RoomDatabase database) {
            super(database);
        }

        public final String createQuery() {
            // RTime appears twice: SET writes entity.time back and WHERE matches the same value at
            // index 6, so this update never moves a row to a new time; e.g. time 1000 binds 1000
            // at indices 1 and 6.
            return "UPDATE OR ABORT `amplitudetable` SET `RTime` = ?,`Rpath` = ?,`bookmark` = ?,`isTrash` = ?,`Rdata` = ? WHERE `RTime` = ?";
        }

        public final void bind(SupportSQLiteStatement statement, Object o) {
            AmplitudeEntity entity = (AmplitudeEntity) o;
            statement.bindLong(1, entity.time);
            String str = entity.path;
            if (str == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, str);
            }
            String str2 = entity.bookmark;
            if (str2 == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, str2);
            }
            statement.bindLong(4, (long) (entity.isTrash ? 1 : 0));
            String str3 = entity.data;
            if (str3 == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, str3);
            }
            statement.bindLong(6, entity.time);
        }
    }

    public static final class UpdatePathQuery extends SharedSQLiteStatement {
        public UpdatePathQuery(RoomDatabase database) {
            super(database);
        }

        public final String createQuery() {
            // Changes only Rpath and bookmark, leaving isTrash and Rdata as they were; bound by
            // updatePathBookmark.
            return "UPDATE amplitudetable SET Rpath = ?, bookmark = ? WHERE RTime = ?";
        }
    }

    public static final class UpdateTrashQuery extends SharedSQLiteStatement {
        public UpdateTrashQuery(RoomDatabase database) {
            super(database);
        }

        public final String createQuery() {
            // Changes only the isTrash column for one time; bound inside updateTrash's Callable.
            return "UPDATE amplitudetable SET isTrash = ? WHERE RTime = ?";
        }
    }
}
